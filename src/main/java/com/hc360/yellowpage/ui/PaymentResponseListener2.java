/*
 * Reads the JSON reply of the payment request and, on success, passes its message to PayHelper to
 * start the payment. Problems are reported by toast, and PaymentErrorListener2 covers request
 * failures.
 */
package com.hc360.yellowpage.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.PayHelper;

class PaymentResponseListener2 implements Response.Listener {
    final PersonalCenterWebActivity activity;

    PaymentResponseListener2(PersonalCenterWebActivity personalcenterwebactivity) {
        activity = personalcenterwebactivity;

    }

    @Override
    public void onResponse(Object obj) {
        // The cast assumes the request was built to deliver a JSONObject.
        handleResponse((JSONObject) obj);
    }

    /**
     * On code 200 the returned message is handed on to start the payment.
     *
     * @param json
     */
    public void handleResponse(JSONObject json) {
        try {
            String code = json.getString("code");
            if (code.equals("200")) {
                // The message is kept on the activity before it is handed to PayHelper.
                activity.extraValue = json.getString("message");
                PayHelper payHelper = new PayHelper();
                boolean flag = payHelper.pay(activity.extraValue, activity.handler, 1, activity, false);
                // A false return from pay is shown as a request failure rather than a payment
                // failure.
                if (!flag)
                    activity.showToast("请求失败");

            } else {
                activity.showToast("支付失败请重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("支付失败请重试");
        }
    }

}
