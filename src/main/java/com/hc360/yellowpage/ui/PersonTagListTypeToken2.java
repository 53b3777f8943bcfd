/*
 * Carries the generic type List<PersonTag> so that Gson can turn a JSON array into PersonTag
 * objects; PersonTagSyncListener creates it.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;

import java.util.List;

class PersonTagListTypeToken2 extends TypeToken<List<PersonTag>> {
    final PersonTagSyncListener parent;

    PersonTagListTypeToken2(PersonTagSyncListener parentRef) {
        this.parent = parentRef;
    }
}
