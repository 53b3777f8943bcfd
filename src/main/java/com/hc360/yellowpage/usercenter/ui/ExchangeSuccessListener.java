package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.hc360.yellowpage.usercenter.data.UserSession;

import org.json.JSONObject;

/** The exchange's reply: on success the balance that the server reports replaces the shown one. */
final class ExchangeSuccessListener implements Response.Listener<JSONObject> {

    final IntegralMallActivity activity;

    ExchangeSuccessListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        UserCenterReply reply = UserCenterReply.of(response);
        if (!reply.ok()) {
            activity.showToast(reply.messageOr("兑换失败，请重试"));
            return;
        }
        if (response.has("score")) {
            UserSession.score = response.optString("score");
            activity.scoreTextView.setText(UserSession.score);
        }
        activity.showToast(reply.messageOr("兑换成功"));
    }
}
