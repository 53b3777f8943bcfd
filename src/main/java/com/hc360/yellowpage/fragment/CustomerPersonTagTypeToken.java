/*
 * Gson type token for List<PersonTag>, which CustomerFollowUpFragment3 uses to serialise each
 * queued person-tag group to JSON.
 */
package com.hc360.yellowpage.fragment;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;

import java.util.List;

class CustomerPersonTagTypeToken extends TypeToken<List<PersonTag>> {
    final CustomerFollowUpFragment3 fragment;

    CustomerPersonTagTypeToken(CustomerFollowUpFragment3 customerFollowUpFragment3) {
        fragment = customerFollowUpFragment3;
    }
}
