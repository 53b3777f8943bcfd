package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The login request failed: the login button works again. */
final class LoginErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loginButton.setEnabled(true);
        activity.showToast("登录失败，请检查网络后重试");
    }
}
