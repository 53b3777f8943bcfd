/*
 * Receives a request failure and drops it, with no log, message or change to LoginActivity.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginMuteErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginMuteErrorListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
