/*
 * The same List<PersonTag> Gson type token as PersonTagListTypeToken, also holding a
 * CustomerFollowUpFragment2 reference.
 */
package com.hc360.yellowpage.fragment;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;

import java.util.List;

class PersonTagListTypeToken2 extends TypeToken<List<PersonTag>> {
    final CustomerFollowUpFragment2 owner;

    PersonTagListTypeToken2(CustomerFollowUpFragment2 fragment) {
        owner = fragment;
    }
}
