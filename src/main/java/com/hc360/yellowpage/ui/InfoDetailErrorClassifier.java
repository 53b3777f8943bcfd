/*
 * Error callback for a QGinfo detail request that tests the Volley error against six error types,
 * but every branch is empty, so no error changes the screen.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class InfoDetailErrorClassifier implements Response.ErrorListener {
    final QGinfoDetailPageActivity activity;

    InfoDetailErrorClassifier(QGinfoDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // In Volley NoConnectionError extends NetworkError, so it is caught by this first test
        // before reaching its own.
        if (error instanceof NetworkError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ParseError) {
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof TimeoutError) {
        }
    }
}
