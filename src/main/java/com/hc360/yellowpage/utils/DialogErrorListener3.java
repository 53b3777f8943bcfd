/*
 * Volley error callback for a CallTypePopup2 request with the same empty classification as the
 * other dialog error listeners.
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

class DialogErrorListener3 implements Response.ErrorListener {
    final CallTypePopup2 dialog;

    DialogErrorListener3(CallTypePopup2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No branch has a body, so any failure here is silently dropped and the popup stays as it
        // was.
        if ((error instanceof NetworkError) || (error instanceof ServerError)
                || (error instanceof AuthFailureError) || (error instanceof ParseError)) {
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof TimeoutError) {
        }
    }

}
