package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Calls the number the registration screen was opened with. */
class CallClickListener implements View.OnClickListener {
    final RegistSucessActivity activity;

    CallClickListener(RegistSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.phoneNumber)));
    }
}
