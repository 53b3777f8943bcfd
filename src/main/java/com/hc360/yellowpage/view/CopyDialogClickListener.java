/*
 * Forwards a tap on the copy dialog's content to the dialog listener's onCopy.
 */
package com.hc360.yellowpage.view;

import android.view.View;

class CopyDialogClickListener implements View.OnClickListener {
    final CopyDialog dialog;

    CopyDialogClickListener(CopyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.listener.onCopy();
    }
}
