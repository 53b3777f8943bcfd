package com.hc360.yellowpage.usercenter.ui;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The secure pay service's answer to the recharge (a String in msg.obj): only its success answer
 * (ret_code "0000") counts as paid; anything else, the service's other answers and errors alike,
 * leaves the order unpaid and says so.
 */
final class RechargeHandler extends Handler {

    final RechargeActivity activity;

    RechargeHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != UserSignSuccessListener.PAY_REQUEST_CODE) {
            return;
        }
        String result = String.valueOf(msg.obj);
        String text = "";
        boolean paid = false;
        try {
            JSONObject json = new JSONObject(result);
            paid = "0000".equals(json.optString("ret_code"));
            text = json.optString("ret_msg", json.optString("message"));
        } catch (JSONException e) {
            // Not the service's JSON: an error text, so not paid.
        }
        if (paid) {
            activity.showToast("充值成功");
            activity.finish();
        } else {
            activity.showToast(text.length() > 0 ? "支付未完成：" + text : "支付未完成");
        }
    }
}
