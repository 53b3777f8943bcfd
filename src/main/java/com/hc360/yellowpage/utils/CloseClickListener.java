/*
 * Click handler for the popup's cancel button; it dismisses the owning CallTypePopup and does
 * nothing else.
 */
package com.hc360.yellowpage.utils;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final CallTypePopup popup;

    CloseClickListener(CallTypePopup callTypePopup) {
        this.popup = callTypePopup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.popup.dismiss();
    }
}
