/*
 * Closes the call-waiting screen 1500 ms after a successful callback broadcast, so the success
 * text stays visible until then; it clears the marketingCourse preferences, unregisters the call
 * receiver and finishes the activity.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

class CallbackSuccessFinishRunnable implements Runnable {
    final CallStateReceiver receiver;

    CallbackSuccessFinishRunnable(CallStateReceiver receiver) {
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
