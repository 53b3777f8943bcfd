/*
 * Volley error listener for the matching screen. It reacts to any failed request by showing a
 * short toast on the activity, whatever the error's kind.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NetworkErrorToastListener implements Response.ErrorListener {

    final MarketingMatchingActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        // The failure is only shown, never retried.
        Toast.makeText(activity, "联网失败!", Toast.LENGTH_SHORT).show();
    }

    NetworkErrorToastListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
