/*
 * StringRequest that sends a form body with phone, type and a sign value. SignatureHelperAlt
 * computes the sign from the encrypted device id, a fixed type pair and the device model.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.SignatureHelperAlt;

import java.util.HashMap;
import java.util.Map;

class StringRequestTestRequest extends StringRequest {
	StringRequestTest test;
	StringRequestTestRequest(StringRequestTest test,int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.test = test;
	}
	
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> map = new HashMap<String, String>();
		String phone = "13000000000";String type = "ZC";
        String sPhone = "phone=" + RC4Utils.encrypt(AppInfo.deviceId);
        String token = "password=" + AppInfo.deviceModel;
		// The signature input is built from the encrypted deviceId and the deviceModel, not from
		// the phone and type values placed in the map.
		String sign = SignatureHelperAlt.signParams(sPhone, "type=qd", token);
		map.put("phone", phone);
		map.put("type", type);
		map.put("sign", sign);
		return map;
	}
	
	@Override
	public com.android.volley.RetryPolicy getRetryPolicy() {
		// Returns the inherited retry policy unchanged.
		return super.getRetryPolicy();
	}
}
