/*
 * Swallows request errors for the score-waiting screen without any feedback or state change.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScoreEmptyErrorListener implements Response.ErrorListener {
    private final MarketingWiteScoreActivity activity;

    ScoreEmptyErrorListener(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
