/*
 * Volley error listener for WIFICallAnsweredActivity that ignores every failure, showing nothing
 * and leaving the screen as it is.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WifiCallAnsweredSilentErrorListener implements ErrorListener {

	final WIFICallAnsweredActivity activity;

	WifiCallAnsweredSilentErrorListener(
			WIFICallAnsweredActivity wifiCallAnsweredActivity) {
		this.activity  = wifiCallAnsweredActivity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
	}
}
