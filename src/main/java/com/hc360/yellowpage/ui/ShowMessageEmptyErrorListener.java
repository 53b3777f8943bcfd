/*
 * Volley error listener for the message screen that drops every error silently and leaves the
 * screen as it was.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShowMessageEmptyErrorListener implements Response.ErrorListener {
    /**
     * Outer reference.
     */
    final ShowMessageActity activity;

    ShowMessageEmptyErrorListener(ShowMessageActity showMessageActity) {
        activity = showMessageActity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
