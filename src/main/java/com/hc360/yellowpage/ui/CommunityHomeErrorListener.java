/*
 * Error callback for a CommunityHomepageActivity request that does nothing, so a failure leaves
 * the screen and any progress indicator as they were.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommunityHomeErrorListener implements Response.ErrorListener {
    final CommunityHomepageActivity activity;

    CommunityHomeErrorListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
