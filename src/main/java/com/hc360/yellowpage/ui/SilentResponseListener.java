/*
 * Success callback for the company-name sync that ignores the server's reply, leaving only the
 * local update in effect.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

class SilentResponseListener implements Response.Listener<String> {
    final CustomerDetailFragment detail;

    SilentResponseListener(CustomerDetailFragment detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(String response) {

    }
}
