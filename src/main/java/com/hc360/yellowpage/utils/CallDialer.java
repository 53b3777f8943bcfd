package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.ui.LoginActivity;

/** A local call to phone, started when the dialer is made; logged-out users are sent to log in. */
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
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }
}
