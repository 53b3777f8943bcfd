/*
 * Reports login to the page by calling its loginSucess script with the OS version and the device
 * id, or with two empty strings when no device id is set.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.hc360.yellowpage.utils.AppInfo;

class WebADLoginRunnable implements Runnable {
    final WebADActivity.JsBridge owner;

    WebADLoginRunnable(WebADActivity.JsBridge o) {
        this.owner = o;
    }
    public void run() {
        if(AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
            owner.activity.webView.loadUrl("javascript:loginSucess('" + AppInfo.osVersion + "','" + AppInfo.deviceId + "')");
        } else {
            owner.activity.webView.loadUrl("javascript:loginSucess('','')");
        }
    }
}
