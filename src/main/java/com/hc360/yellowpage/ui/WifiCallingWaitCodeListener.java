/*
 * Reads the integer "code" field from a Volley String response parsed as JSON; a body that is not
 * valid JSON or lacks an integer code is caught inside checkWaitCode and logged as a stack trace.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class WifiCallingWaitCodeListener implements Listener {

	final WIFICallingActivity activity;

	WifiCallingWaitCodeListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}
	@Override
	public void onResponse(Object response) {
		checkWaitCode((String) response);
	}

	public void checkWaitCode(String code) {
		try {
			JSONObject jb = new JSONObject(code);
			int codeNumber = jb.getInt("code");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
