/*
 * Cancel-button handler for CallNumberPopup that closes the number list without opening a
 * call-type choice.
 */
package com.hc360.yellowpage.utils;

import android.view.View;

class CallNumberCancelListener implements View.OnClickListener {
    final CallNumberPopup popup;

    CallNumberCancelListener(CallNumberPopup callnumberpopup) {
        this.popup = callnumberpopup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
