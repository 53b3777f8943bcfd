/*
 * Gson type token for ArrayList<NewsCountEneity> used by CountListLoader; the owner reference is
 * stored but not read here.
 */
package com.hc360.yellowpage;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.NewsCountEneity;

import java.util.ArrayList;

class CountListType extends TypeToken<ArrayList<NewsCountEneity>> {

    final CountListLoader owner;

    CountListType(CountListLoader owner) {
        this.owner = owner;
    }
}
