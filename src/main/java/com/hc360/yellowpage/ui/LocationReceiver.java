package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc360.yellowpage.MyApplication;

/** Shows the located city once locating has succeeded. */
class LocationReceiver extends BroadcastReceiver {
    final FragmentYellowPage fragment;

    LocationReceiver(FragmentYellowPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.locationView != null) {
            fragment.locationView.setText(MyApplication.currentCity);
        }
    }
}
