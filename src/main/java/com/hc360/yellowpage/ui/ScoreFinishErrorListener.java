/*
 * Ends the scoring session when the finish request fails, the same as when it succeeds.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScoreFinishErrorListener implements Response.ErrorListener {
    private final MarketingWiteScoreActivity activity;

    ScoreFinishErrorListener(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error value is not looked at; every failure kind leads to the same call.
        activity.finishSession();
    }
}
