/*
 * Success callback for a request from the corporate info screen; the body is cast to String, so a
 * body of any other type throws ClassCastException before handleResponse runs.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

class CorpInfoResponseListener implements Response.Listener {
    final com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity;

    CorpInfoResponseListener(com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        // The response body is not used.
    }
}
