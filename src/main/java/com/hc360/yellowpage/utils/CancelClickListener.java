/*
 * Closes the owning CallTypePopup2 when tapped, with no other effect.
 */
package com.hc360.yellowpage.utils;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CallTypePopup2 dialog;

    CancelClickListener(CallTypePopup2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
