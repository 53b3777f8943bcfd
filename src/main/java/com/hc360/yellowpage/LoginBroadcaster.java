/*
 * On completion with status 0, stores the user in the static MyApplication.commUser and then sends
 * the broadcast. Any other status is ignored, and onStart does nothing.
 */
package com.hc360.yellowpage;

import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;

// 广播Umeng登录结果
class LoginBroadcaster implements LoginListener {

    final MyApplication application;

    LoginBroadcaster(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int i, CommUser commUser) {
        if (i == 0) {
            MyApplication.commUser = commUser;

            // 发一个广播
            Intent intent = new Intent();
            // Receivers must register this exact action string to be notified.
            intent.setAction("loginsucess");
            application.sendBroadcast(intent);
        }
    }
}
