/*
 * Negative-button handler of the free-call confirm dialog: it closes the owning CallTypePopup2, so
 * no call is placed.
 */
package com.hc360.yellowpage.utils;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CallTypePopup2 popup;

    CancelDialogListener(CallTypePopup2 calltypepopup) {
        this.popup = calltypepopup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        popup.dismiss();
    }
}
