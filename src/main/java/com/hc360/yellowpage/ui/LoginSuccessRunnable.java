/*
 * Calls the page's loginSucess script function in the web view, passing the OS version and the
 * device id as string arguments.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AppInfo;

class LoginSuccessRunnable implements Runnable {
    final WebADActivity activity;

    LoginSuccessRunnable(WebADActivity activity) {
        this.activity = activity;
    }
    public void run() {
        this.activity.webView.loadUrl("javascript:loginSucess(\'" + AppInfo.osVersion + "\',\'" + AppInfo.deviceId + "\')");
    }
}
