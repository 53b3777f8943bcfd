/*
 * Calls the page's loginSucess JavaScript function in the personal-center web view, passing
 * AppInfo.osVersion and AppInfo.deviceId as quoted string arguments.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.hc360.yellowpage.utils.AppInfo;

class LoginSuccessScriptRunnable implements Runnable {
    final PersonalCenterWebActivity.App owner;

    LoginSuccessScriptRunnable(PersonalCenterWebActivity.App jsbridge) {
        owner = jsbridge;

    }

    @Override
    public void run() {
        // With osVersion "u1" and deviceId "d9" the URL is javascript:loginSucess('u1','d9'); a
        // null or empty deviceId sends two empty strings, so osVersion is dropped too.
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId))
            owner.activity.webView.loadUrl("javascript:loginSucess('" + AppInfo.osVersion + "','" + AppInfo.deviceId
                    + "')");
        else
            owner.activity.webView.loadUrl("javascript:loginSucess('','')");
    }


}
