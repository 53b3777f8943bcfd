package com.hc360.yellowpage.usercenter.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Ticks of RegisterActivity's CountdownTask, one a second: counts the shared countdown down on the
 * code button while one runs (below 60), and at the end frees the button. Ticks that come while no
 * countdown runs (60) change nothing.
 */
final class RegisterHandler extends Handler {

    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (RegisterActivity.countdown >= 60) {
            return;
        }
        RegisterActivity.countdown--;
        if (RegisterActivity.countdown <= 0) {
            RegisterActivity.countdown = 60;
            activity.verifyCodeText.setText("获取验证码");
        } else {
            activity.verifyCodeText.setText(RegisterActivity.countdown + "秒后重发");
        }
    }
}
