/*
 * Completes push registration once Umeng push has been enabled. It reads the device registration
 * id and passes it to ConnectUtils.bindPushWithToken, then sends a GET to ServerConfig.bindPushUrl
 * with the device id as phone and the token as query parameters. Both listeners of that request
 * ignore the result, and an enable failure is ignored too.
 */
package com.hc360.yellowpage.ui;

import android.net.Uri;

import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

class PushEnableCallback implements IUmengCallback {
    final PushRegisterRunnable pushRunner;

    PushEnableCallback(PushRegisterRunnable pushRunnerRef) {
        this.pushRunner = pushRunnerRef;
    }

    @Override
    public void onSuccess() {
        // The context is reached from the runnable through LoginSuccessListener back to
        // LoginActivity, and its application context is used.
        PushAgent agent = PushAgent.getInstance(pushRunner.loginSuccessListener.activity.getApplicationContext());
        String token = agent.getRegistrationId();
        ConnectUtils.bindPushWithToken(token);
        Uri.Builder builder = Uri.parse(ServerConfig.bindPushUrl).buildUpon();
        // appendQueryParameter percent-encodes each value; for example, a token containing a space
        // is sent with %20 in its place.
        builder.appendQueryParameter("phone", AppInfo.deviceId);
        builder.appendQueryParameter("token", token);
        RequestHelper.getWithMediumTimeout(
                builder.toString(),
                "bind_push",
                new BindPushResponseListener(this),
                new BindPushErrorListener(this));
    }

    @Override
    public void onFailure(String arg0, String arg1) {
    }
}
