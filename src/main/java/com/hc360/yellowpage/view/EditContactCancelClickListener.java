/*
 * Forwards a tap on the edit-contact dialog's cancel button to the dialog listener's onCancel.
 */
package com.hc360.yellowpage.view;

import android.view.View;

class EditContactCancelClickListener implements View.OnClickListener {
    final EditContactDialog dialog;

    EditContactCancelClickListener(EditContactDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.listener.onCancel();
    }
}
