/*
 * Gson TypeToken subclass that captures ArrayList<String> as its generic type, for deserializing
 * string lists.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken2 extends TypeToken<ArrayList<String>> {
    final FindCorpResultActivity activity;

    StringListTypeToken2(FindCorpResultActivity activity) {
        this.activity = activity;
    }
}
