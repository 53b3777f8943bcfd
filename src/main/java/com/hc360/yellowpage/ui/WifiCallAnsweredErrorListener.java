/*
 * Volley error listener for WIFICallAnsweredActivity that only shows a short "network failed"
 * toast; the error is not inspected and the screen stays open.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WifiCallAnsweredErrorListener implements ErrorListener {

	final WIFICallAnsweredActivity activity;

	WifiCallAnsweredErrorListener(
			WIFICallAnsweredActivity wifiCallAnsweredActivity) {
		this.activity = wifiCallAnsweredActivity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		Toast.makeText(activity, "联网失败!", Toast.LENGTH_SHORT).show();

	}
}
