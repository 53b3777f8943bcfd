/*
 * Error callback for the labels request; failures are ignored and allLabels keeps its previous
 * value.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LabelsErrorListener implements Response.ErrorListener {
    final LabelsActivity activity;

    LabelsErrorListener(LabelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
