/*
 * Positive-button handler for CallTypePopup.showNoticeDialog. Acknowledging the notice also
 * dismisses the popup, whatever button index arrives.
 */
package com.hc360.yellowpage.utils;

import android.content.DialogInterface;

class DismissPositiveListener implements DialogInterface.OnClickListener {
    final CallTypePopup popup;

    DismissPositiveListener(CallTypePopup callTypePopup) {
        this.popup = callTypePopup;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.popup.dismiss();
    }
}
