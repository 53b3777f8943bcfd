package com.hc360.yellowpage.ui;

/** Closes the filter popup a moment after a filter was chosen. */
class RunAfterDelay implements Runnable {
    final CustomerManagerActivity activity;

    RunAfterDelay(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tagPopup != null) {
            activity.tagPopup.dismiss();
        }
    }
}
