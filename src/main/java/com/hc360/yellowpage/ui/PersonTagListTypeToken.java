/*
 * A TypeToken subclass that keeps the generic type List of PersonTag at runtime, so Gson can parse
 * a JSON array of tags into that list.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;

import java.util.List;

class PersonTagListTypeToken extends TypeToken<List<PersonTag>> {
    final ContactsActivity activity;

    PersonTagListTypeToken(ContactsActivity activity) {
        this.activity = activity;
    }
}
