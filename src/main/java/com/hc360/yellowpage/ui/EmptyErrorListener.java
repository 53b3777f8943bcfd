/*
 * Ignores every failure of the request it is attached to, so such a failure leaves the screen
 * unchanged and shows no error.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener {
    final FindCorpResultActivity activity;

    EmptyErrorListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
