/*
 * Gson TypeToken subclass that captures List<PersonTagAction>, so a JSON array can be parsed into
 * that generic list type. The activity field is not read here.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTagAction;

import java.util.List;

class PersonTagActionTypeToken extends TypeToken<List<PersonTagAction>> {
    final RemindAction activity;

    PersonTagActionTypeToken(RemindAction activity) {
        this.activity = activity;
    }
}
