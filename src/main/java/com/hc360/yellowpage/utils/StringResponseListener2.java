/*
 * Volley success callback tied to a CallTypePopup2 whose handler body is empty, so each response
 * is received and discarded.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

class StringResponseListener2 implements Response.Listener<String> {
    final CallTypePopup2 dialog;

    StringResponseListener2(CallTypePopup2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
    }
}
