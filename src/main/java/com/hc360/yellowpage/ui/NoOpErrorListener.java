/*
 * Error callback for the company-name sync that discards every failure, so a failed update gives
 * no feedback.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoOpErrorListener implements Response.ErrorListener {
    final CustomerDetailFragment detail;

    NoOpErrorListener(CustomerDetailFragment detail) {
        this.detail = detail;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
