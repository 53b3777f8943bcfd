/*
 * Volley error listener for WIFICallingActivity that ignores every failure: no message is shown,
 * and the call screen stays open.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WifiCallingSilentErrorListener implements ErrorListener {

	final WIFICallingActivity activity;

	WifiCallingSilentErrorListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
	}
}
