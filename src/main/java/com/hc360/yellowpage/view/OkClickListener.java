/*
 * Sends the edit dialog's current text to its listener's onConfirm; the dialog is not dismissed
 * here.
 */
package com.hc360.yellowpage.view;

import android.view.View;

/**
 * Class: OkClickListener
 * Description: dialog ok click listener
 */
class OkClickListener implements View.OnClickListener{
    final EditDialog dialog;
    OkClickListener(EditDialog editDialog) {
        this.dialog = editDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onConfirm(dialog.editText.getText().toString());
    }
}
