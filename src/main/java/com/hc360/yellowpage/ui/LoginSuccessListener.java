/*
 * Processes the app login reply. It re-enables the login button and parses the JSON into
 * RequestCode. Code 200 records an analytics event with the device id, saves the login, fetches
 * customer info, starts ConnectionService, sends broadcasts and an EventBus role-change event,
 * starts push registration on a background thread and begins the community login. Other codes
 * record a failure event and toast the server message. A parse error, or the null Gson returns for
 * an empty body, lands in the catch and only records the failure event.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.ChangeRoleEvent;
import com.hc360.yellowpage.entity.RequestCode;
import com.hc360.yellowpage.service.ConnectionService;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

class LoginSuccessListener implements Response.Listener<String> {

    final LoginActivity activity;

    LoginSuccessListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(String response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(String response) {
        // Re-enabling before parsing means every outcome, an exception included, leaves the button
        // usable.
        activity.loginButton.setEnabled(true);
        try {

            Gson gson = new Gson();
            RequestCode requestCode = gson.fromJson(response, RequestCode.class);
            if (requestCode.getCode() == 200) {
                // 上报设备标识
                HashMap<String, String> map = new HashMap<String, String>();
                // The device id goes into the analytics map as "imei" for the login_sucess event.
                map.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
                MobclickAgent.onEvent(activity, "login_sucess", map);

                activity.saveLoginInfo(requestCode);
                activity.fetchCustomerInfo();
                Intent serverintent = new Intent(activity, ConnectionService.class);
                activity.startService(serverintent);
                Intent clientBroadcast = new Intent("");
                Intent na = clientBroadcast.putExtra("cliend_id", AppInfo.appVersion)
                        .putExtra("cliend_pwd", AppInfo.channel)
                        .putExtra("", "").putExtra("", "");
                activity.sendBroadcast(clientBroadcast);
                EventBus.getDefault().post(new ChangeRoleEvent(""));

                // 友盟推送注册
                registerPush(AppInfo.deviceId);
                // A null user info throws here, skipping the community login and relogin
                // broadcast, and the catch records a failure event even though the login was
                // saved.
                activity.phone = requestCode.getUserInfo().getLabelids();
                // 友盟社区登录
                activity.loginToUmeng();
                activity.sendReLoginBroadcast();

            } else {
                // 登录失败
                MobclickAgent.onEvent(activity, "login_error", activity.params);
                activity.showToast(requestCode.getMessage());
            }
        } catch (Exception e) {
            // Parse and runtime errors count as login failures for analytics, but no toast is
            // shown.
            MobclickAgent.onEvent(activity, "login_error", activity.params);
            e.printStackTrace();
        }
    }

    private void registerPush(String deviceId) {
        // Returns at once; the Umeng enable call and its callback run on the new thread.
        new Thread(new PushRegisterRunnable(this)).start();

    }
}
