package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;

/** The password was reset: the screen closes, back to where the user came from. */
final class ResetPasswordSuccessListener implements Response.Listener<String> {

    final ForgetPasswordActivity activity;

    ResetPasswordSuccessListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        UserCenterReply reply = UserCenterReply.parse(response);
        if (!reply.ok()) {
            activity.showToast(reply.messageOr("重置密码失败，请重试"));
            return;
        }
        activity.showToast("密码重置成功，请重新登录");
        activity.finish();
    }
}
