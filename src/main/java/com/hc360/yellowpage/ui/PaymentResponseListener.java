/*
 * Reads a JSON payment reply. Code "200" stores the message as the activity's waterId and
 * continues with queryUserSign, while any other code or a parse error shows a retry toast.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentResponseListener implements Response.Listener {
    final PersonalCenterWebActivity activity;
	PaymentResponseListener(PersonalCenterWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject result = (JSONObject) response;
		handlePayResult(result);
	}

	public void handlePayResult(JSONObject result) {
		try {
			// getString converts a numeric code to text, so both 200 and "200" match.
			if (result.getString("code").equals("200")) {
				// waterId is assigned before queryUserSign is called.
				activity.waterId = result.getString("message");
				activity.queryUserSign();
			} else {
				activity.showToast("支付失败请重试");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("支付失败请重试");
		}

	}
}
