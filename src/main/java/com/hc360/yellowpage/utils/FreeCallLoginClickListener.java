/*
 * Handles the how-to or login link in the popup. It restores saved login data from the User
 * preferences into AppInfo, then opens LoginActivity, and is_login tells whether a deviceId was
 * present after that restore. The popup stays open.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.hc360.yellowpage.ui.LoginActivity;

class FreeCallLoginClickListener implements View.OnClickListener {
    final CallTypePopup popup;

    FreeCallLoginClickListener(CallTypePopup callTypePopup) {
        this.popup = callTypePopup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SharedPreferences sharedPreferences = this.popup.context.getSharedPreferences("User", Context.MODE_PRIVATE);
        // On the first run the login keys are written as null and committed synchronously, so the
        // reads below see the reset values.
        if (sharedPreferences.getBoolean("isFirstLoad", true)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirstLoad", false);
            editor.putString("phoneNumber", (String) null);
            editor.putString("password", (String) null);
            editor.putString("uid", (String) null);
            editor.commit();
        }
        // A saved phoneNumber means a previous login, and all eight saved values go to
        // AppInfo.setInfo. Without it, setInfo receives only nulls.
        if (sharedPreferences.getString("phoneNumber", (String) null) != null) {
            AppInfo.setInfo(sharedPreferences.getString("phoneNumber", (String) null), sharedPreferences.getString("password", (String) null), sharedPreferences.getString("clientId", (String) null), sharedPreferences.getString("clientPWD", (String) null), sharedPreferences.getString("uid", (String) null), sharedPreferences.getString("nickname", (String) null), sharedPreferences.getString("cropname", (String) null), sharedPreferences.getString("headerimg", (String) null));
        } else {
            AppInfo.setInfo((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null);
        }
        // AppInfo.deviceId is read after setInfo has run: null sends is_login 0, and any other
        // value, including an empty string, sends 1.
        if (AppInfo.deviceId == null) {
            Intent intent = new Intent(this.popup.context, LoginActivity.class);
            intent.putExtra("is_login", 0);
            this.popup.context.startActivity(intent);
            return;
        }
        Intent intent = new Intent(this.popup.context, LoginActivity.class);
        intent.putExtra("is_login", 1);
        this.popup.context.startActivity(intent);
    }
}
