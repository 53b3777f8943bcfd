/*
 * Volley error listener for WIFICallingActivity that shows only a short "network failed" toast;
 * unlike WifiCallingErrorListener, it leaves the call screen open.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WifiCallingNetworkErrorListener implements ErrorListener {

	final WIFICallingActivity activity;

	WifiCallingNetworkErrorListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		Toast.makeText(activity, "联网失败!", Toast.LENGTH_SHORT).show();
	}
}
