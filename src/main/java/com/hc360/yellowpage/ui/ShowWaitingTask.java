/*
 * Runnable that does the same view swap as ShowMatchingTask, replacing rightState with
 * rightStateSure, but does not enter the call screen.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class ShowWaitingTask implements Runnable {

    final MarketingMatchingActivity activity;

    @Override
    public void run() {
        activity.rightStateSure.setVisibility(View.VISIBLE);
        activity.rightState.setVisibility(View.GONE);
    }

    ShowWaitingTask(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
