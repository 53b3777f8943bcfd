package com.hc360.yellowpage.ui;

class ShowMatchingTask implements Runnable {

    final MarketingMatchingActivity activity;

    @Override
    public void run() {
        activity.rightStateSure.setVisibility(0);
        activity.rightState.setVisibility(8);
        // Does the same view swap as ShowWaitingTask, then opens the call screen.
        activity.enterCallScreen();
    }

    ShowMatchingTask(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
