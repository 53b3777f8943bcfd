/*
 * Error callback for a search request that does nothing, so the result list and the no-result
 * layout stay as they were.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FindQGResultErrorListener implements Response.ErrorListener {
    final FindQGResultActivity activity;

    FindQGResultErrorListener(FindQGResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
