/*
 * Volley error listener that treats a failed request as ending the practice call: it shows a
 * toast, unregisters the call receiver and finishes WIFICallingActivity.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WifiCallingErrorListener implements ErrorListener {

	final WIFICallingActivity activity;

	WifiCallingErrorListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
		Toast.makeText(activity, "联网失败退出对练！", Toast.LENGTH_SHORT).show();
		// Unregistered before finish so the receiver does not outlive the activity.
		activity.unregisterCallReceiver();
		activity.finish();
	}
}
