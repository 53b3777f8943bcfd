/*
 * Passes the current captcha key and the typed code to the dialog listener's onConfirm when OK is
 * tapped.
 */
package com.hc360.yellowpage.view;

import android.view.View;

class CaptchaOkClickListener implements View.OnClickListener {
    final CaptchaDialog dialog;

    CaptchaOkClickListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.listener.onConfirm(this.dialog.captchaKey, this.dialog.captchaInput.getText().toString());
    }
}
