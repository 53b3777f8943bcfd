/*
 * Positive-button handler of the CallTypePopup2 message dialog: acknowledging the message also
 * closes the popup.
 */
package com.hc360.yellowpage.utils;

import android.content.DialogInterface;

class OkDialogListener implements DialogInterface.OnClickListener {
    final CallTypePopup2 popup;

    OkDialogListener(CallTypePopup2 calltypepopup) {
        this.popup = calltypepopup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        popup.dismiss();
    }
}
