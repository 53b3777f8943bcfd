/*
 * Captures List of PersonTag as a full generic type, so Gson can turn a JSON array into PersonTag
 * objects.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;

import java.util.List;

class PersonTagListType2 extends TypeToken<List<PersonTag>> {
    final ContactsActivity activity;

    PersonTagListType2(ContactsActivity activity) {
        this.activity = activity;
    }
}
