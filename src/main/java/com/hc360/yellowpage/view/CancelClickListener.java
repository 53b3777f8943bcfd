/*
 * Forwards a click on the edit dialog's cancel button to onCancel of whatever listener the dialog
 * holds at click time.
 */
package com.hc360.yellowpage.view;

import android.view.View;

/**
 * Class: CancelClickListener
 * Description: dialog cancel click listener
 */
class CancelClickListener implements View.OnClickListener{
    final EditDialog dialog;
    CancelClickListener(EditDialog editDialog) {
        this.dialog = editDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onCancel();
    }
}
