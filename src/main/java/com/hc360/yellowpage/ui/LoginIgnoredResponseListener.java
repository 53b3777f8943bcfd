/*
 * Accepts a successful response and passes it to handleIgnoredResponse, whose body is empty, so
 * the reply is discarded and the activity is untouched.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

class LoginIgnoredResponseListener implements Response.Listener<String> {
    final LoginActivity activity;

    LoginIgnoredResponseListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(String response) {
        handleIgnoredResponse(response);
    }

    public void handleIgnoredResponse(String response) {
    }
}
