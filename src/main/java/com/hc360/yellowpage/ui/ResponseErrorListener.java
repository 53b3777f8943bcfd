/*
 * Volley error callback for the call-waiting screen; errors are dropped, with no message, retry or
 * state change.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class ResponseErrorListener implements com.android.volley.Response.ErrorListener {
    final WIFICallingWaitActivity activity;

    ResponseErrorListener(WIFICallingWaitActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {

    }
}
