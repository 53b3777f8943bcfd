/*
 * Error callback for a search request that drops the failure without logging it or changing the
 * screen.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FindQGResultSilentErrorListener implements Response.ErrorListener {
    final FindQGResultActivity activity;

    FindQGResultSilentErrorListener(FindQGResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
