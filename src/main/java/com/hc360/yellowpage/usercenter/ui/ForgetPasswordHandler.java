package com.hc360.yellowpage.usercenter.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Ticks of ForgetPasswordActivity's CountdownTask, one a second: counts the shared countdown down
 * on the code button while one runs (below 60), and at the end frees the button. Ticks that come
 * while no countdown runs (60) change nothing.
 */
final class ForgetPasswordHandler extends Handler {

    final ForgetPasswordActivity activity;

    ForgetPasswordHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (ForgetPasswordActivity.countdownSeconds >= 60) {
            return;
        }
        ForgetPasswordActivity.countdownSeconds--;
        if (ForgetPasswordActivity.countdownSeconds <= 0) {
            ForgetPasswordActivity.countdownSeconds = 60;
            activity.getCodeTextView.setText("获取验证码");
        } else {
            activity.getCodeTextView.setText(ForgetPasswordActivity.countdownSeconds + "秒后重发");
        }
    }
}
