package com.hc360.yellowpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Shows or hides the dial pad when the main screen's dial tab asks for it. */
class KeyboardReceiver extends BroadcastReceiver {
    final CallFragment fragment;

    KeyboardReceiver(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.hc360.yellowpage.showOrHidekey".equals(intent.getAction())) {
            fragment.toggleKeyboard();
        }
    }
}
