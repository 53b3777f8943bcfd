/*
 * Runs MarketingMatchingActivity steps from posted messages: each msg.what from 1 to 6 selects one
 * activity method or view change, and any other value is ignored. Built with the no-argument
 * Handler constructor, it is bound to the Looper of the thread that creates it.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MarketingMessageHandler extends Handler {
    final MarketingMatchingActivity activity;

    MarketingMessageHandler(MarketingMatchingActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.checkCallPermission();
                break;
            case 2:
                activity.fetchMatchingStatus();
                break;
            case 3:
                activity.checkPermissionRetry();
                break;
            case 4:
                activity.onTimeout();
                break;
            case 5:
                activity.confirmExit();
                break;
            case 6:
                // Message 6 reveals the call button only when a person is loaded and that person's
                // role is 1; otherwise the button's visibility is left unchanged.
                if (activity.person != null && activity.person.getRole() == 1) {
                    activity.beginCall.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
