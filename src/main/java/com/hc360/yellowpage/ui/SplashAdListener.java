package com.hc360.yellowpage.ui;

// 开屏广告回调: 没有广告时直接进入ADActivity
class SplashAdListener implements com.baidu.mobads.SplashAdListener {
    final RSplashActivity activity;

    SplashAdListener(RSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed(String reason) {
        activity.startAdActivity();
    }
}
