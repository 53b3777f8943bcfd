/*
 * Parses a JSON array of strings from the response into the activity's imagePaths, using
 * TagListTypeToken to give Gson the ArrayList<String> type.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;

class TagListResponseListener implements Response.Listener<String> {
    final UpDateInfoActivity activity;

    TagListResponseListener(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseTagList(response);
    }

    public void parseTagList(String json) {
        // An empty or null body leaves imagePaths as it was. Malformed JSON makes Gson throw out
        // of onResponse, since nothing here catches it.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            activity.imagePaths = gson.fromJson(json, new TagListTypeToken(this).getType());
        }
    }
}
