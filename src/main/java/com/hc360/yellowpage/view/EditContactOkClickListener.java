/*
 * Passes the current text of the name and phone fields to the dialog listener's onConfirm when OK
 * is tapped.
 */
package com.hc360.yellowpage.view;

import android.view.View;

class EditContactOkClickListener implements View.OnClickListener {
    final EditContactDialog dialog;

    EditContactOkClickListener(EditContactDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.listener.onConfirm(this.dialog.nameEdit.getText().toString(), this.dialog.phoneEdit.getText().toString());
    }
}
