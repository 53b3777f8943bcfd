/*
 * Error callback for the call-start report sent by CallTypePopup.postCallStart. Each check only
 * returns, and any other error type falls through to the same end, so no failure changes the popup
 * or alerts the user. The stored popup reference is never read.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class CallStartErrorListener implements Response.ErrorListener {
    final CallTypePopup popup;

    CallStartErrorListener(CallTypePopup callTypePopup) {
        this.popup = callTypePopup;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError instanceof NetworkError) return;
        if (volleyError instanceof ServerError) return;
        if (volleyError instanceof AuthFailureError) return;
        if (volleyError instanceof ParseError) return;
        if (volleyError instanceof NoConnectionError) return;
        if (volleyError instanceof TimeoutError) return;
    }
}
