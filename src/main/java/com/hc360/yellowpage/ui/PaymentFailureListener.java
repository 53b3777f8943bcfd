/*
 * On a failed Volley payment request, shows a retry toast from PersonalCenterWebActivity and
 * discards the error object.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PaymentFailureListener implements Response.ErrorListener {
    final PersonalCenterWebActivity activity;
	PaymentFailureListener(PersonalCenterWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showToast("支付失败请重试");
	}
}
