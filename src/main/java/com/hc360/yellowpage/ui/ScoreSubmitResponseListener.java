/*
 * Handles the submit reply: parses the status code, then ends the scoring session whether or not
 * the code is 200.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ScoreSubmitResponseListener implements Response.Listener {
    private final MarketingWiteScoreActivity activity;

    ScoreSubmitResponseListener(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        checkCode((String) response);
    }

    public void checkCode(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only checks that the body is JSON with an int code; the value itself is not used.
            jsonObject.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Because it comes after the catch, even a non-JSON body ends the session.
        activity.finishSession();
    }
}
