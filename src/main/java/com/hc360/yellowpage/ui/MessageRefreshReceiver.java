/*
 * Broadcast receiver that refreshes the message activity's badges when a new-message broadcast
 * arrives; any other action is ignored.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hc360.yellowpage.MyApplication;

class MessageRefreshReceiver extends BroadcastReceiver {
    private final MessageActivity activity;

    MessageRefreshReceiver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calls equals on the action itself, so an intent with no action throws a
        // NullPointerException here.
        if (action.equals(MyApplication.NEW_MESSAGE_ACTION)) {
            Log.e("TAG", "ACTION_NAME");
            // The broadcast is only a trigger to rebuild the badges; nothing is read from the
            // intent's extras.
            activity.updateBadges();
        }
    }
}
