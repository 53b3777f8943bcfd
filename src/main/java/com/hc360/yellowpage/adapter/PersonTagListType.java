/*
 * A TypeToken subclass whose getType yields List<PersonTag>, so Gson in syncCustomerTag serializes
 * the tag list with its element type.
 */
package com.hc360.yellowpage.adapter;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;

import java.util.List;

class PersonTagListType extends TypeToken<List<PersonTag>> {
    final CustomerListAdapter2 adapter;

    PersonTagListType(CustomerListAdapter2 adapter) {
        this.adapter = adapter;
    };

}
