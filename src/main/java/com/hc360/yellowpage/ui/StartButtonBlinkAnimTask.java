/*
 * Runnable that puts the start text on both buttons, sets callStarted and blinks one view:
 * changeRoleTv when entryType is 3, beginBtn otherwise. The alpha goes from 0.5 to 1.0 over 1000
 * ms and repeats 4 times in reverse mode, so there are five passes over five seconds.
 */
package com.hc360.yellowpage.ui;

import android.view.animation.AlphaAnimation;

class StartButtonBlinkAnimTask implements Runnable {

    final MarketingMatchingActivity activity;

    @Override
    public void run() {
        activity.changeRoleTv.setText("\u70B9\u51FB\u5F00\u59CB");
        activity.beginBtn.setText("\u70B9\u51FB\u5F00\u59CB");
        activity.callStarted = true;
        AlphaAnimation alphaanimation = new AlphaAnimation(0.5F, 1.0F);
        alphaanimation.setDuration(1000L);
        alphaanimation.setRepeatCount(4);
        alphaanimation.setRepeatMode(2);
        if (activity.entryType == 3)
            activity.changeRoleTv.setAnimation(alphaanimation);
        else
            activity.beginBtn.setAnimation(alphaanimation);
        alphaanimation.start();
    }

    StartButtonBlinkAnimTask(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
