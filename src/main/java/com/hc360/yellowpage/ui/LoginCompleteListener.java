/*
 * Finishes the community login that follows app login. On success it stores the returned user
 * globally and on disk, announces the login by broadcast, starts the customer data fetch and
 * closes the login screen, first opening the profile-update screen when no avatar is known. Any
 * nonzero error code just closes the screen and shows a toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.utils.CommonUtils;

class LoginCompleteListener implements LoginListener {
    final LoginActivity activity;

    LoginCompleteListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int errorCode, CommUser response) {
        if (errorCode == 0) {
            MyApplication.commUser = response;
            // A failure to persist the user is only printed, so the broadcast, data fetch and
            // screen change still run.
            try {
                CommonUtils.saveLoginUserInfo(
                        activity.getApplicationContext(), response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setAction("loginsucess");
            activity.sendBroadcast(intent);
            activity.fetchCustomerData();
            // An empty or null avatar sends the user to UpDateInfoActivity with tag "login" before
            // the login screen finishes; a known avatar finishes it directly.
            if (!TextUtils.isEmpty(AppInfo.userAvatar)) {
                activity.finish();
            } else {
                Intent it = new Intent(activity,
                        UpDateInfoActivity.class);
                it.putExtra("tag", "login");
                activity.startActivity(it);
                activity.finish();
            }
        } else // 社区接口登录失败
        {
            activity.finish();
            ToastHelper.getInstance()
                    .show("");
        }
    }
}
