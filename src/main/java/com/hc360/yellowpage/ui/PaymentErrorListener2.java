/*
 * Handles a failed payment request by showing the same retry message that PaymentResponseListener2
 * shows for a non-200 code or an unreadable reply.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PaymentErrorListener2 implements Response.ErrorListener {
    final PersonalCenterWebActivity activity;


    PaymentErrorListener2(PersonalCenterWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        activity.showToast("支付失败请重试");
    }



}
