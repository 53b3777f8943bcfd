/*
 * Volley success callback for the play screen. handleVideoResponse checks for a non-empty body and
 * creates a Gson inside a try block, printing any exception. It writes nothing to the activity.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;

class VideoPlayResponseListener implements Response.Listener<String> {
    final VideoPlayActivity activity;

    VideoPlayResponseListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleVideoResponse(response);
    }

    public void handleVideoResponse(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
