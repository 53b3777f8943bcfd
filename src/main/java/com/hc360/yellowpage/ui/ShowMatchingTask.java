/*
 * Runnable that replaces the rightState view with rightStateSure and then opens the call screen
 * through the activity.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class ShowMatchingTask implements Runnable {

    final MarketingMatchingActivity activity;

    @Override
    public void run() {
        activity.rightStateSure.setVisibility(View.VISIBLE);
        activity.rightState.setVisibility(View.GONE);
        activity.enterCallScreen();
    }

    ShowMatchingTask(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
