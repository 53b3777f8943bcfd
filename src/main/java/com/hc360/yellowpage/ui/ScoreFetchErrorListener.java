/*
 * On a failed score fetch, ends the scoring session through the activity, the same as on success.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScoreFetchErrorListener implements Response.ErrorListener {
    private final MarketingWiteScoreActivity activity;

    ScoreFetchErrorListener(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This keeps a network error from leaving the user stuck on the waiting screen.
        activity.finishSession();
    }
}
