/*
 * Volley error listener for the message screen that only logs a network-failure line under the tag
 * "TAG" and makes no change to the screen.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShowMessageErrorListener implements Response.ErrorListener {
    /**
     * Outer reference.
     */
    final ShowMessageActity activity;

    ShowMessageErrorListener(ShowMessageActity showMessageActity) {
        activity = showMessageActity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "联网失败");
    }
}
