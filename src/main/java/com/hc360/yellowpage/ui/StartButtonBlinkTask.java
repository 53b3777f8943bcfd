/*
 * Same text, flag and blink as StartButtonBlinkAnimTask, but the animation is started on the
 * chosen view with startAnimation. That is changeRoleTv when entryType is 3 and beginBtn
 * otherwise. Five passes of 1000 ms alternate between 0.5 and full alpha.
 */
package com.hc360.yellowpage.ui;

import android.view.animation.AlphaAnimation;

class StartButtonBlinkTask implements Runnable {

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
            activity.changeRoleTv.startAnimation(alphaanimation);
        else
            activity.beginBtn.startAnimation(alphaanimation);
        alphaanimation.start();
    }

    StartButtonBlinkTask(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
