/*
 * Gson type token for ArrayList<NewsCountEneity>; subclassing TypeToken keeps the generic element
 * type available at runtime through getType.
 */
package com.hc360.yellowpage;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.NewsCountEneity;

import java.util.ArrayList;

class AppCountListType extends TypeToken<ArrayList<NewsCountEneity>> {

    final MyApplication application;

    AppCountListType(MyApplication application) {
        this.application = application;
    }
}
