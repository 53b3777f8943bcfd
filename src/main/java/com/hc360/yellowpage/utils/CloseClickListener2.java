/*
 * Closes the owning CallTypePopup2 when tapped; it behaves the same as CancelClickListener.
 */
package com.hc360.yellowpage.utils;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final CallTypePopup2 dialog;

    CloseClickListener2(CallTypePopup2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
