package com.hc360.yellowpage.ui;

import android.util.Log;

// 插屏广告回调
class InterstitialAdListener implements com.baidu.mobads.InterstitialAdListener {
    final RSplashActivity activity;

    InterstitialAdListener(RSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdPresent() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdFailed(String reason) {
        Log.d("test", "onAdFailed:" + reason);
    }
}
