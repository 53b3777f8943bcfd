/*
 * Volley error callback tied to a CallDialer. Every error class is tested, but the condition
 * guards only an empty statement, so no failure changes anything on the owner or in the UI.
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

class QuietErrorListener implements Response.ErrorListener {
    final CallDialer owner;

    QuietErrorListener(CallDialer owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored.
        if (!(error instanceof NetworkError)
                && !(error instanceof ServerError)
                && !(error instanceof AuthFailureError)
                && !(error instanceof ParseError)
                && !(error instanceof NoConnectionError)
                && !(error instanceof TimeoutError))
            ;
    }
}
