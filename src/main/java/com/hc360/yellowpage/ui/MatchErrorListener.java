/*
 * Error listener that takes no action on a failed request. The activity reference it holds is not
 * read anywhere in the class.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MatchErrorListener implements Response.ErrorListener {

    final MarketingMatchingActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyerror) {

    }

    MatchErrorListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
