/*
 * Volley error listener for the end-of-session screen that takes no action. A failed request
 * leaves its views and loadingHud as they were.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SoundErrorListener implements Response.ErrorListener {

    final MarketingOverActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }

    SoundErrorListener(MarketingOverActivity marketingoveractivity) {
        activity = marketingoveractivity;
    }
}
