/*
 * Handles a failed login request: it re-enables the login button so the user can try again, shows
 * the network error and records a "login_error" analytics event with the activity's request
 * parameters.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginErrorListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loginButton.setEnabled(true);
        activity.showNetworkError(error);
        MobclickAgent.onEvent(activity, "login_error",
                activity.params);
    }
}
