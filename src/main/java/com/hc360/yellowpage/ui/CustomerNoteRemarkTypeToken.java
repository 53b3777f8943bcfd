/*
 * Gson TypeToken subclass that captures List<PersonTagRemark> as a full generic type, so Gson
 * keeps the element type when it reads or writes remark lists.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTagRemark;

import java.util.List;

class CustomerNoteRemarkTypeToken extends TypeToken<List<PersonTagRemark>> {

    final CustomerNoteActiivty activity;

    CustomerNoteRemarkTypeToken(CustomerNoteActiivty activity) {
        this.activity = activity;
    }
}
