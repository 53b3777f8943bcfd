package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

/** The order for the chosen card was created ({code, message, orderid}): its payment flow is asked for next. */
final class OrderCreateSuccessListener implements Response.Listener<JSONObject> {

    final RechargeActivity activity;

    OrderCreateSuccessListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        UserCenterReply reply = UserCenterReply.of(response);
        String orderId = response.optString("orderid");
        if (!reply.ok() || orderId.length() == 0) {
            activity.showToast(reply.messageOr("创建订单失败，请重试"));
            return;
        }
        activity.waterflowOrderId = orderId;
        activity.loadWaterflow();
    }
}
