/*
 * Parses the String response of a Volley request as JSON and reads its integer "code" field;
 * malformed JSON or a missing field is caught, and its stack trace is printed.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class WifiCallingCodeListener implements Listener {

	final WIFICallingActivity activity;

	WifiCallingCodeListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}
	@Override
	public void onResponse(Object response) {
		checkCode((String) response);
	}
	public void checkCode(String code) {
		try {
			JSONObject jb = new JSONObject(code);
			int codeNumber = jb.getInt("code");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
