package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc360.yellowpage.MyApplication;

/** Shows the located address once locating has succeeded. */
class FindCorpLocationReceiver extends BroadcastReceiver {
    final FindCorpResultActivity activity;

    FindCorpLocationReceiver(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.addressText != null) {
            activity.addressText.setText(MyApplication.locationText);
        }
    }
}
