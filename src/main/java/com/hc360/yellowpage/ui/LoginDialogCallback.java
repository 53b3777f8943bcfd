/*
 * Handles the picture-captcha dialog shown during login. Confirming with a non-empty code passes
 * the phone number, captcha id and code to LoginActivity.validateVerifyCode and closes the dialog;
 * an empty code keeps the dialog open and shows a toast. Cancel only closes the dialog.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.hc360.yellowpage.view.CaptchaDialog;

class LoginDialogCallback implements CaptchaDialog.CaptchaListener {
    final LoginActivity loginActivity;
    final CaptchaDialog dialog;

    LoginDialogCallback(LoginActivity activityRef, CaptchaDialog dialog) {
        this.loginActivity = activityRef;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String captchaId, String captchaCode) {
        if (!TextUtils.isEmpty(captchaCode)) {
            loginActivity.validateVerifyCode(loginActivity.phoneText,
                    captchaId, captchaCode);
            dialog.dismiss();
        } else {
            Toast.makeText(loginActivity, "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }
}
