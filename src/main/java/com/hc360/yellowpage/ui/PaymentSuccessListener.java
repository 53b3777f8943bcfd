/*
 * Reads a JSON order reply. Code "200" keeps the message as the activity's orderId and reloads the
 * page with initPage; any other code shows a retry toast.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentSuccessListener implements Response.Listener {
    final PersonalCenterWebActivity activity;
	PaymentSuccessListener(PersonalCenterWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject result = (JSONObject) response;
		handlePayResult(result);
	}

	public void handlePayResult(JSONObject result) {
		try {
			if (result.getString("code").equals("200")) {
				// orderId is in place before initPage runs.
				activity.orderId = result.getString("message");
				activity.initPage();
			} else {
				activity.showToast("支付失败请重试一试");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("支付失败请重试一试");
		}

	}
}
