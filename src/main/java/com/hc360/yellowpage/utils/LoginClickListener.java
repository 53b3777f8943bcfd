/*
 * Opens the login screen from a CallTypePopup2 after reloading the saved account from the "User"
 * preferences into AppInfo, passing is_login 0 or 1 depending on whether AppInfo.deviceId is set
 * afterwards.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.hc360.yellowpage.ui.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final CallTypePopup2 dialog;

    LoginClickListener(CallTypePopup2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // 第一次加载时，没有用户数据
        SharedPreferences userpreferences = dialog.context.getSharedPreferences("User", Context.MODE_PRIVATE);
        // On first run isFirstLoad is cleared and the account keys are put as null, which
        // SharedPreferences treats as removing them; later runs skip this block.
        if (userpreferences.getBoolean("isFirstLoad", true)) {
            SharedPreferences.Editor editor = userpreferences.edit();
            editor.putBoolean("isFirstLoad", false);
            editor.putString("phoneNumber", null);
            editor.putString("password", null);
            editor.putString("uid", null);
            editor.commit();
        }
        // A stored phone number marks a saved account; without one, setInfo gets nulls for all
        // eight arguments.
        if (userpreferences.getString("phoneNumber", null) != null) {
            AppInfo.setInfo(userpreferences.getString("phoneNumber", null),
                    userpreferences.getString("password", null), userpreferences
                            .getString("clientId", null), userpreferences.getString(
                            "clientPWD", null), userpreferences.getString("uid", null), null,
                    null, null);
        } else {
            AppInfo.setInfo(null, null, null, null, null, null, null, null);
        }
        // is_login 标记当前是否已有登录信息
        if (AppInfo.deviceId == null) {
            Intent loginIntent = new Intent(dialog.context, LoginActivity.class);
            loginIntent.putExtra("is_login", 0);
            dialog.context.startActivity(loginIntent);

        } else {
            Intent loginIntent = new Intent(dialog.context, LoginActivity.class);
            loginIntent.putExtra("is_login", 1);
            dialog.context.startActivity(loginIntent);
        }
    }
}
