package com.hc360.yellowpage.usercenter.ui;

import android.content.Intent;

import com.android.volley.Response;

/** The code matched the number: the next step asks for the password of the new account. */
final class CheckCodeSuccessListener implements Response.Listener<String> {

    final RegisterActivity activity;
    final String phoneNumber;

    CheckCodeSuccessListener(RegisterActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResponse(String response) {
        UserCenterReply reply = UserCenterReply.parse(response);
        if (!reply.ok()) {
            activity.showToast(reply.messageOr("验证码错误，请重新输入"));
            return;
        }
        Intent intent = new Intent(activity, InsertPasswordActivity.class);
        // InsertPasswordActivity reads this key.
        intent.putExtra("phoneNumber", phoneNumber);
        activity.startActivity(intent);
    }
}
