/*
 * Handles a request failure only by passing the VolleyError to LoginActivity.showNetworkError,
 * without changing the login button or recording analytics.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginVolleyErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginVolleyErrorListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(error);
    }
}
