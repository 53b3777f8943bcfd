package com.hc360.yellowpage.ui;

class ShowWaitingTask implements Runnable {

    final MarketingMatchingActivity activity;

    @Override
    public void run() {
        // Shows the confirmed marker and hides the pending one, without entering the call screen.
        activity.rightStateSure.setVisibility(0);
        activity.rightState.setVisibility(8);
    }

    ShowWaitingTask(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
