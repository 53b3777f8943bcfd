/*
 * Volley error listener that tests the error in turn for NetworkError, ServerError,
 * AuthFailureError, ParseError, NoConnectionError and TimeoutError; all branches are empty, so any
 * failure, matched or not, ends with no log, toast or callback.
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

final class VolleyErrorIgnoreListenerB implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof NetworkError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ParseError) {
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof TimeoutError) {
        }
    }
}
