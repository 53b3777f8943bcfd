/*
 * Supplies Gson with the generic type List<PersonTagContact>, so that syncContact can serialize a
 * one-element contact list.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTagContact;

import java.util.List;

class ContactListTypeToken extends TypeToken<List<PersonTagContact>> {
    final CustomerDetailFragment detail;

    ContactListTypeToken(CustomerDetailFragment detail) {
        this.detail = detail;
    }
}
