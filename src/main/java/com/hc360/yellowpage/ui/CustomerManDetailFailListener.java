/*
 * Volley error callback for CustomerManDetail that dismisses the progress dialog when present. It
 * counts no completed load and builds no tabs.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class CustomerManDetailFailListener implements com.android.volley.Response.ErrorListener {

    final CustomerManDetail detail;

    CustomerManDetailFailListener(CustomerManDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (detail.progressHud != null) {
            detail.progressHud.dismiss();
        }
    }
}
