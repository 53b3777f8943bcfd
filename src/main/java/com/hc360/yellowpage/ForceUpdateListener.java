package com.hc360.yellowpage;

import com.dou361.update.listener.ForceListener;

/** Declining a forced update closes the app. */
class ForceUpdateListener implements ForceListener {
    final MainActivity activity;

    ForceUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserCancel(boolean force) {
        if (force) {
            activity.finish();
        }
    }
}
