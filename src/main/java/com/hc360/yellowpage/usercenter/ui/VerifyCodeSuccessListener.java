package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;

/** The password-reset code was sent: the 60-second resend countdown starts. */
final class VerifyCodeSuccessListener implements Response.Listener<String> {

    final ForgetPasswordActivity activity;

    VerifyCodeSuccessListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        UserCenterReply reply = UserCenterReply.parse(response);
        if (!reply.ok()) {
            activity.showToast(reply.messageOr("获取验证码失败，请重试"));
            return;
        }
        activity.showToast("验证码已发送，请注意查收");
        // Below 60 a countdown runs: ForgetPasswordHandler counts it down on each tick.
        ForgetPasswordActivity.countdownSeconds = 59;
        activity.getCodeTextView.setText(ForgetPasswordActivity.countdownSeconds + "秒后重发");
        new Thread(activity.new CountdownTask()).start();
    }
}
