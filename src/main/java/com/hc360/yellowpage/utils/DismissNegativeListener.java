/*
 * Negative-button handler for CallTypePopup.showConfirmDialog. Pressing cancel dismisses the
 * popup, the AlertDialog closes itself by default, and the which value is ignored.
 */
package com.hc360.yellowpage.utils;

import android.content.DialogInterface;

class DismissNegativeListener implements DialogInterface.OnClickListener {
    final CallTypePopup popup;

    DismissNegativeListener(CallTypePopup callTypePopup) {
        this.popup = callTypePopup;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.popup.dismiss();
    }
}
