/*
 * Volley error listener for the matching screen that reports any failed request with a short toast
 * on the activity, without looking at the error's type or status.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorToastListener implements Response.ErrorListener {

    final MarketingMatchingActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        Toast.makeText(activity, "联网失败!", Toast.LENGTH_SHORT).show();
    }

    ErrorToastListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
