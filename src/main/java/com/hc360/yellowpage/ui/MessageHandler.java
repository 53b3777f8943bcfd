package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * The pay service's answer (a String in msg.obj, message 1): only its success answer (ret_code
 * "0000") counts as paid; every other answer leaves the order unpaid and says so.
 */
class MessageHandler extends Handler {
    final PersonalCenterWebActivity activity;

    MessageHandler(PersonalCenterWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        String text = "";
        boolean paid = false;
        try {
            JSONObject json = new JSONObject(String.valueOf(msg.obj));
            paid = "0000".equals(json.optString("ret_code"));
            text = json.optString("ret_msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.showToast(paid ? "支付成功" : text.length() > 0 ? "支付未完成：" + text : "支付未完成");
    }
}
