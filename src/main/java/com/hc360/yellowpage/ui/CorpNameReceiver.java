/*
 * Broadcast receiver that, on any intent, copies the static MyApplication.locationText into the
 * activity's address label; the intent's contents are ignored, so it only refreshes the label from
 * that shared value.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc360.yellowpage.MyApplication;

/**
 * Shows the app-wide location text when the broadcast arrives.
 */
class CorpNameReceiver extends BroadcastReceiver {
    final FindCorpResultActivity activity;

    CorpNameReceiver(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.addressText.setText(MyApplication.locationText);
    }
}
