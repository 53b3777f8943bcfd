/*
 * Click handler for the splash ad: it stops the countdown, opens the main screen, then opens the
 * ad's click URL in a web page titled from saved preferences, and closes the ad screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.MainActivity;

class AdClickListener implements View.OnClickListener {
    final ADActivity activity;

    AdClickListener(ADActivity aDActivity) {
        activity = aDActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        // MainActivity is started before the web page, so it sits beneath that page once the ad
        // screen finishes.
        activity.startActivity(new Intent(activity, MainActivity.class));
        Intent intent = new Intent(activity, WebADActivity.class);
        intent.putExtra("url", activity.clickUrl);
        intent.putExtra("webT", activity.prefs.getString("title", "活动"));
        activity.startActivity(intent);
        activity.finish();
    }
}
