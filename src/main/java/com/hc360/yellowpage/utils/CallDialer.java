package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.ui.CallBackWaittingActivity;
import com.hc360.yellowpage.ui.LoginActivity;

/**
 * A call to phone, started when the dialer is made, in the Call tab's stored mode: the phone's own call, the
 * call-back (2) or the VoIP dial (3); logged-out users are sent to log in.
 */
public class CallDialer {
    final Context context;
    final String phoneNumber;
    final String name;

    public CallDialer(Context context, View parent, String phoneNumber, String name) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.name = name;
        if (TextUtils.isEmpty(AppInfo.deviceId)) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("114", "114");
            context.startActivity(intent);
            return;
        }
        int callMode = context.getSharedPreferences("call_mode", Context.MODE_PRIVATE).getInt("callMode", 1);
        if (callMode == 2 || callMode == 3) { // CallBackWaittingActivity's SDKID 1 calls back, 2 dials by VoIP
            context.startActivity(new Intent(context, CallBackWaittingActivity.class).putExtra("phoneNum", phoneNumber)
                    .putExtra("cropName", name).putExtra("SDKID", callMode - 1).putExtra("your_phoneNum", phoneNumber));
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }
}
