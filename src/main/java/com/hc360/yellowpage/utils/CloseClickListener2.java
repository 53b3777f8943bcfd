package com.hc360.yellowpage.utils;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final CallDialog dialog;

    CloseClickListener2(CallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
