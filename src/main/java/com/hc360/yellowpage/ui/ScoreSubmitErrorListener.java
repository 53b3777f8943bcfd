/*
 * Closes the scoring session when the submit request fails, matching the success path.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScoreSubmitErrorListener implements Response.ErrorListener {
    private final MarketingWiteScoreActivity activity;

    ScoreSubmitErrorListener(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No error message is shown; the user just leaves the waiting screen.
        activity.finishSession();
    }
}
