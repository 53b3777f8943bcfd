package com.hc360.yellowpage.utils;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CallDialog dialog;

    CancelClickListener(CallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
