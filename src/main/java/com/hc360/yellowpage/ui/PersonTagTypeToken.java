/*
 * Gson TypeToken subclass that captures List<PersonTag> for parsing a JSON array into that list
 * type. The activity field is not read here.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;

import java.util.List;

class PersonTagTypeToken extends TypeToken<List<PersonTag>> {
    final RemindAction activity;

    PersonTagTypeToken(RemindAction activity) {
        this.activity = activity;
    }
}
