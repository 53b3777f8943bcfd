/*
 * Volley error callback tied to a CallTypePopup2 that sorts a failed request into server-side,
 * no-connection and timeout groups but takes no action for any of them.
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

/**
 * 请求错误回调，各类错误均不做处理
 */
class DialogErrorListener implements Response.ErrorListener {
    final CallTypePopup2 dialog;

    DialogErrorListener(CallTypePopup2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every branch is empty, so a failed request leaves the popup in whatever state it had and
        // shows the user nothing.
        if ((error instanceof NetworkError) || (error instanceof ServerError)
                || (error instanceof AuthFailureError) || (error instanceof ParseError)) {
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof TimeoutError) {
        }
    }

}
