package com.hc360.yellowpage.usercenter.ui;

import android.content.Intent;

import com.android.volley.Response;

/** The account was created: the user goes on to log in with it. */
final class InsertPasswordSuccessListener implements Response.Listener<String> {

    final InsertPasswordActivity activity;

    InsertPasswordSuccessListener(InsertPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        UserCenterReply reply = UserCenterReply.parse(response);
        if (!reply.ok()) {
            activity.showToast(reply.messageOr("注册失败，请重试"));
            return;
        }
        activity.showToast("注册成功");
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
