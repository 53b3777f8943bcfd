package com.hc360.yellowpage.usercenter.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Enables the login button as the code is typed, once the number and the code are long enough. */
final class PasswordWatcher implements TextWatcher {

    final LoginActivity activity;

    PasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButton();
    }
}
