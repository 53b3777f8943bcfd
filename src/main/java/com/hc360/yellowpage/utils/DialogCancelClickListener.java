/*
 * On click, calls the callback's onPositive first, then dismisses the shared
 * ConnectUtils.selectDialog and clears it; the dialog must still be set at that point.
 */
package com.hc360.yellowpage.utils;

import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
    final ConnectUtils.DialogCallback dialogCallback;

    DialogCancelClickListener(ConnectUtils.DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(View v) {
        dialogCallback.onPositive();
        ConnectUtils.selectDialog.dismiss();
        ConnectUtils.selectDialog = null;
    }
}
