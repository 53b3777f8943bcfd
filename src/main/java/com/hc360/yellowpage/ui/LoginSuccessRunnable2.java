/*
 * Calls the page's JavaScript loginSucess function in the activity's WebView, passing the OS
 * version and device id, but only once a non-empty device id is known.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.hc360.yellowpage.utils.AppInfo;

class LoginSuccessRunnable2 implements Runnable {
    final PersonalCenterWebActivity activity;
	LoginSuccessRunnable2(PersonalCenterWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
			activity.webView.loadUrl("javascript:loginSucess('"
					+ AppInfo.osVersion + "','" + AppInfo.deviceId + "')");
		}

	}
}
