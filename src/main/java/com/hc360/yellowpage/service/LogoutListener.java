/*
 * Receives the ECDevice SDK logout callback and only writes an info line under the "YtxIM" log
 * tag.
 */
package com.hc360.yellowpage.service;

import android.util.Log;

import com.yuntongxun.ecsdk.ECDevice;

class LogoutListener implements ECDevice.OnLogoutListener {

    final YTXUtilsReceiver utils;

    LogoutListener(YTXUtilsReceiver ytxUtilsReceiver) {
        this.utils = ytxUtilsReceiver;
    }

    @Override
    public void onLogout() {
        Log.i("YtxIM","onLogout");
    }
}
