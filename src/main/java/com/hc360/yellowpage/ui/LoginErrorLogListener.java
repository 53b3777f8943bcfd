/*
 * Handles a failed request only by writing the error's text to the debug log; the login screen's
 * state is left as it was.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorLogListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginErrorLogListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("lvtie", "" + error.toString());
    }
}
