/*
 * A second score-screen error listener that also ignores failures, so each request can be given
 * its own no-op handler.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScoreEmptyErrorListenerB implements Response.ErrorListener {
    private final MarketingWiteScoreActivity activity;

    ScoreEmptyErrorListenerB(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
