/*
 * Gson TypeToken that captures List<PersonTag> as a runtime type, and keeps the
 * CustomerFollowUpFragment passed at construction.
 */
package com.hc360.yellowpage.fragment;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;

import java.util.List;

class CustomerTagListToken extends TypeToken<List<PersonTag>> {
    final CustomerFollowUpFragment fragment;

    CustomerTagListToken(CustomerFollowUpFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
