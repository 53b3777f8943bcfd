/*
 * A Gson TypeToken subclass whose generic supertype holds List<PersonTag>, which lets Gson
 * deserialize a JSON array into that list type.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;

import java.util.List;

class PersonTagListType extends TypeToken<List<PersonTag>> {
    final CallEndTipActivity activity;

    PersonTagListType(CallEndTipActivity activity)
    {
        this.activity = activity;
    }

}
