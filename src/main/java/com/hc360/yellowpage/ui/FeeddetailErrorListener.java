/*
 * Volley error callback tied to FeeddetailActivity. Its onErrorResponse is empty, so a failed
 * request leaves the screen as it is.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class FeeddetailErrorListener implements com.android.volley.Response.ErrorListener {

    final FeeddetailActivity activity;

    FeeddetailErrorListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
