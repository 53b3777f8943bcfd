package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

/** The order's payment flow number ({code, message, waterid}): the signed pay order is asked for next. */
final class WaterflowSuccessListener implements Response.Listener<JSONObject> {

    final RechargeActivity activity;

    WaterflowSuccessListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        UserCenterReply reply = UserCenterReply.of(response);
        String waterId = response.optString("waterid");
        if (!reply.ok() || waterId.length() == 0) {
            activity.showToast(reply.messageOr("获取支付流水失败，请重试"));
            return;
        }
        activity.waterId = waterId;
        activity.loadUserSign();
    }
}
