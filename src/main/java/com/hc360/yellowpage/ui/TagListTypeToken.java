/*
 * Subclassing TypeToken with a fixed type argument lets Gson see ArrayList<String> at runtime
 * despite erasure. The listener field is only held.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TagListTypeToken extends TypeToken<ArrayList<String>> {
    final TagListResponseListener listener;

    TagListTypeToken(TagListResponseListener listener) {
        this.listener = listener;
    }
}
