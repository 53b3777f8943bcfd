/*
 * Ends the call when the hang-up control is clicked and tears down the waiting screen at once,
 * with no delay: the call is hung up, the marketingCourse preferences are cleared, the call
 * receiver is unregistered and the activity finishes.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.yzx.api.UCSCall;

import static android.content.Context.MODE_PRIVATE;

class HangUpClickListener implements View.OnClickListener {
    final WIFICallingWaitActivity activity;

    HangUpClickListener(WIFICallingWaitActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        UCSCall.getCurrentCallId();
        UCSCall.hangUp("");
        Log.e("TAG", "UCSCall.hangUp");
        SharedPreferences preferences = this.activity.getSharedPreferences("marketingCourse",
                MODE_PRIVATE);
        preferences.edit().clear().commit();
        activity.unregisterCallReceiver();
        activity.finish();
    }
}
