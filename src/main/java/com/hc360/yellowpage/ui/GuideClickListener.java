/*
 * Click handler for ADActivity's guide view: it reports a Guide_page_click event with the device
 * id to MobclickAgent, cancels the countdown timer and leaves the screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class GuideClickListener implements View.OnClickListener {
    final ADActivity activity;

    GuideClickListener(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("imei", AppUtils.getDeviceId(activity
                .getApplicationContext()));
        MobclickAgent.onEvent(activity, "Guide_page_click", map);
        // The timer is cancelled before navigating and may be null if it was never started.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        // firstLaunch picks the target: WelcomeActivity on first launch, MainActivity otherwise;
        // both paths finish ADActivity, so Back does not return to it.
        if (!activity.firstLaunch) {//如果不是第一次启动
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, WelcomeActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
