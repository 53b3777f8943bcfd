/*
 * Finishes the call-waiting screen 1500 ms after a dial hang-up broadcast, using the same teardown
 * as the other finish tasks: clear the marketingCourse preferences, unregister the call receiver,
 * then finish.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

class DialHangupFinishRunnable implements Runnable {
    final CallStateReceiver receiver;

    DialHangupFinishRunnable(CallStateReceiver receiver) {
        this.receiver = receiver;
    }

    public void run() {
        SharedPreferences preferences = this.receiver.activity.getSharedPreferences("marketingCourse",
                MODE_PRIVATE);
        preferences.edit().clear().commit();
        receiver.activity.unregisterCallReceiver();
        receiver.activity.finish();
    }
}
