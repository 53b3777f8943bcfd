/*
 * Reads the rating reply's status code and ends the scoring session whatever the outcome.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ScoreRatingResponseListener implements Response.Listener {
    private final MarketingWiteScoreActivity activity;

    ScoreRatingResponseListener(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        checkRatingCode((String) response);
    }

    public void checkRatingCode(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The parsed code is thrown away; a missing or non-numeric code only causes a logged
            // exception.
            jsonObject.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try so that a malformed reply still closes the session.
        activity.finishSession();
    }
}
