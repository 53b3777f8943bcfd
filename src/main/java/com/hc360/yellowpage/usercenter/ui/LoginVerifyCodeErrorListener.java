package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The login code could not be asked for: the button works again. */
final class LoginVerifyCodeErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginVerifyCodeErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.getCodeButton.setClickable(true);
        activity.showToast("网络连接失败，请稍后重试");
    }
}
