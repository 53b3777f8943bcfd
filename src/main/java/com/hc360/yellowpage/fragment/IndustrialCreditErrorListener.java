/*
 * Receives failures of IndustrialCreditFragment's member-info request and does nothing with them,
 * so its lists and count labels stay as they were.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IndustrialCreditErrorListener implements Response.ErrorListener {
    final IndustrialCreditFragment fragment;

    IndustrialCreditErrorListener(IndustrialCreditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
