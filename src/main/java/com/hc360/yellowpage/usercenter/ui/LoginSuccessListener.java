package com.hc360.yellowpage.usercenter.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hc360.yellowpage.entity.RequestCode;
import com.hc360.yellowpage.usercenter.auth.LoginManager;
import com.hc360.yellowpage.usercenter.data.UserSession;

/**
 * The login reply (the same {code, message, accountid, secret, clientNumber, clientPwd} as the
 * app's main login): on code 200 the session is set, the credentials are saved in the "User"
 * preferences under the keys that LoginManager's callers read, the user's customer tags are
 * downloaded and the screen closes.
 */
final class LoginSuccessListener implements Response.Listener<String> {

    final LoginActivity activity;

    LoginSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.loginButton.setEnabled(true);
        RequestCode reply = null;
        try {
            reply = new Gson().fromJson(response, RequestCode.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        if (reply == null) {
            activity.showToast("登录失败，请重试");
            return;
        }
        if (reply.getCode() != 200) {
            String message = reply.getMessage();
            activity.showToast(message == null || message.length() == 0 ? "登录失败，请重试" : message);
            return;
        }
        String phoneNumber = activity.phoneEdit.getText().toString();
        SharedPreferences.Editor editor = activity.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isFirstLoad", false);
        editor.putString("phoneNumber", phoneNumber);
        editor.putString("password", reply.getSecret());
        editor.putString("clientId", reply.getClientNumber());
        editor.putString("clientPWD", reply.getClientPwd());
        editor.putString("uid", reply.getAccountid());
        editor.commit();

        LoginManager.login(phoneNumber, reply.getSecret(), reply.getClientNumber(), reply.getClientPwd(),
                reply.getAccountid());
        UserSession.secret = reply.getSecret();

        // Reads UserSession.phone, set just above.
        activity.fetchCustomerData();
        activity.showToast("登录成功");
        activity.setResult(LoginActivity.RESULT_OK);
        activity.finish();
    }
}
