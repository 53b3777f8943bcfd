/*
 * TypeToken subclass capturing ArrayList<String>, so Gson can read a JSON string array through
 * getType().
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CorpImageListTypeToken extends TypeToken<ArrayList<String>> {
    final QualificationNewCorpInfoActivity activity;

    CorpImageListTypeToken(QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }
}
