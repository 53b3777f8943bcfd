/*
 * Ignores a failed request: onErrorResponse is empty, so the error is neither shown nor logged and
 * the activity stays as it was.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginSilentErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginSilentErrorListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
