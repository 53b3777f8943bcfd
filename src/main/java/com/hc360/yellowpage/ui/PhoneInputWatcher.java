/*
 * Enables the login button only while the password field holds more than three characters,
 * checking again after every edit of the watched field.
 */
package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneInputWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneInputWatcher(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, a password of "1234" enables the button and "123" disables it.
        if (activity.passwordInput.getText().toString().length() > 3) {
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setEnabled(false);
        }
    }
}
