/*
 * On click, calls the callback's onNegative, dismisses ConnectUtils.selectDialog only if one is
 * set, and always clears the static field so that later checks see null.
 */
package com.hc360.yellowpage.utils;

import android.view.View;

final class DialogConfirmClickListener implements View.OnClickListener {
    final ConnectUtils.DialogCallback dialogCallback;

    DialogConfirmClickListener(ConnectUtils.DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(View v) {
        dialogCallback.onNegative();
        if (ConnectUtils.selectDialog != null) {
            ConnectUtils.selectDialog.dismiss();
        }
        ConnectUtils.selectDialog = null;
    }
}
