package com.hc360.yellowpage.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed check leaves the popup as it is, like the popup's other requests. */
final class CallAvailableErrorListener implements Response.ErrorListener {
    final CallTypePopup popup;

    CallAvailableErrorListener(CallTypePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
