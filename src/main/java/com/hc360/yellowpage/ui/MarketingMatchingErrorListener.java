/*
 * Receives a failed request from the matching screen and ignores it, leaving
 * MarketingMatchingActivity unchanged and recording nothing.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MarketingMatchingErrorListener implements Response.ErrorListener {
    final MarketingMatchingActivity activity;

    MarketingMatchingErrorListener(MarketingMatchingActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
