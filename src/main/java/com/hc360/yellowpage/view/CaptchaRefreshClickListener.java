/*
 * Loads a new captcha image when the refresh icon of the captcha dialog is tapped.
 */
package com.hc360.yellowpage.view;

import android.view.View;

class CaptchaRefreshClickListener implements View.OnClickListener {
    final CaptchaDialog dialog;

    CaptchaRefreshClickListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.loadCaptcha();
    }
}
