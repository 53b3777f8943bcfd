package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;

/**
 * The login code was asked for: on success the resend countdown starts (it keeps the button
 * unclickable); otherwise the server's message shows and the button works again.
 */
final class LoginVerifyCodeSuccessListener implements Response.Listener<String> {

    final LoginActivity activity;

    LoginVerifyCodeSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        UserCenterReply reply = UserCenterReply.parse(response);
        if (reply.ok()) {
            activity.showToast("验证码已发送，请注意查收");
            activity.countDownTimer.start();
        } else {
            activity.showToast(reply.messageOr("获取验证码失败，请重试"));
            activity.getCodeButton.setClickable(true);
        }
    }
}
