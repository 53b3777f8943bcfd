/*
 * Success callback for CallTypePopup.postCallStart. onResponse forwards to onCallStartResponse,
 * whose body is empty, so the server reply is discarded and the popup is left unchanged.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

class CallStartResponseListener implements Response.Listener<String> {
    final CallTypePopup popup;

    CallStartResponseListener(CallTypePopup callTypePopup) {
        this.popup = callTypePopup;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(String response) {
        onCallStartResponse(response);
    }

    public void onCallStartResponse(String response) {
    }
}
