package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.PayHelper;

import org.json.JSONObject;

/**
 * The signed pay order ({code, message}: the message is the order for the pay service, as in the
 * web page's payment) goes to the secure pay service, whose answer reaches RechargeHandler.
 */
final class UserSignSuccessListener implements Response.Listener<JSONObject> {

    /** The message.what of the pay service's answer. */
    static final int PAY_REQUEST_CODE = 1;

    final RechargeActivity activity;

    UserSignSuccessListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        UserCenterReply reply = UserCenterReply.of(response);
        if (!reply.ok() || reply.message.length() == 0) {
            activity.showToast(reply.messageOr("支付失败请重试"));
            return;
        }
        boolean started = new PayHelper().pay(reply.message, activity.handler, PAY_REQUEST_CODE, activity, false);
        if (!started) {
            activity.showToast("请求失败");
        }
    }
}
