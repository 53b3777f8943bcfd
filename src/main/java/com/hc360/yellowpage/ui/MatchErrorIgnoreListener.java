/*
 * Volley error listener for match requests that discards every error. A failed request leaves the
 * matching screen unchanged and shows nothing to the user.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MatchErrorIgnoreListener implements Response.ErrorListener {

    final MarketingMatchingActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }

    MatchErrorIgnoreListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
