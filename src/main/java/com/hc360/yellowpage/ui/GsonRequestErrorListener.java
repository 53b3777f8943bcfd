/*
 * Error callback that discards request failures without changing any state.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GsonRequestErrorListener implements Response.ErrorListener {
    final GsonRequestTest activity;

    GsonRequestErrorListener(GsonRequestTest activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
