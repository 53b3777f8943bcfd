package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;

/** The registration code was sent: the 60-second resend countdown starts. */
final class SendCodeSuccessListener implements Response.Listener<String> {

    final RegisterActivity activity;

    SendCodeSuccessListener(RegisterActivity activity) {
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
        // Below 60 a countdown runs: RegisterHandler counts it down on each tick.
        RegisterActivity.countdown = 59;
        activity.verifyCodeText.setText(RegisterActivity.countdown + "秒后重发");
        new Thread(activity.new CountdownTask()).start();
    }
}
