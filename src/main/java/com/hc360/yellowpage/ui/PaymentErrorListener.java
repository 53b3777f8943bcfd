/*
 * When a Volley payment request fails, shows a retry toast through PersonalCenterWebActivity; the
 * error itself is neither logged nor inspected.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PaymentErrorListener implements Response.ErrorListener {
    final PersonalCenterWebActivity activity;
	PaymentErrorListener(PersonalCenterWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showToast("支付失败请重试一试");
	}
}
