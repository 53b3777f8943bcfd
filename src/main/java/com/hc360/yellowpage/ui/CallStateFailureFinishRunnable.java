/*
 * Tears down the call-waiting screen after a failed dial state, which CallStateReceiver schedules
 * 3000 ms ahead: clears the marketingCourse preferences, unregisters the call receiver so no
 * further broadcasts arrive, then finishes the activity.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

class CallStateFailureFinishRunnable implements Runnable {
    final CallStateReceiver receiver;

    CallStateFailureFinishRunnable(CallStateReceiver receiver) {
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
