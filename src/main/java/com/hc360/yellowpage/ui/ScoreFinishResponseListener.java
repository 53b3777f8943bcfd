/*
 * Handles the finish request's reply by reading its status code and then always ending the scoring
 * session.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ScoreFinishResponseListener implements Response.Listener {
    private final MarketingWiteScoreActivity activity;

    ScoreFinishResponseListener(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        checkFinishCode((String) response);
    }

    public void checkFinishCode(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The code is read only to check that the reply parses; its value does not affect what
            // happens next.
            jsonObject.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the session ends whether the reply parsed or not.
        activity.finishSession();
    }
}
