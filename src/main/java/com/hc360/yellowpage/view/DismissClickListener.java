/*
 * Click listener that closes the dialog held by the given ActionSheetDialog whenever the attached
 * view is clicked.
 */
package com.hc360.yellowpage.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final com.hc360.yellowpage.view.ActionSheetDialog dialog;

    DismissClickListener(com.hc360.yellowpage.view.ActionSheetDialog actionSheetDialog) {
        dialog = actionSheetDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
