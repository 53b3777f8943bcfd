/*
 * Tears down the call-waiting screen 1500 ms after CallStateReceiver sees a hang-up state: the
 * marketingCourse preferences are cleared with a synchronous commit, the call receiver is
 * unregistered, and the activity finishes.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

class CallStateHangupFinishRunnable implements Runnable {
    final CallStateReceiver receiver;

    CallStateHangupFinishRunnable(CallStateReceiver receiver) {
        this.receiver = receiver;
    }

    public void run() {
        SharedPreferences preferences = this.receiver.activity.getSharedPreferences("marketingCourse",
                MODE_PRIVATE);
        preferences.edit().clear().commit();
        this.receiver.activity.unregisterCallReceiver();
        this.receiver.activity.finish();
    }
}
