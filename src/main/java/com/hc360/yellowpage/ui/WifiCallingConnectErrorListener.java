/*
 * Volley error listener that shows a "failed to connect to server" message through the shared
 * ToastHelper instance, leaving WIFICallingActivity open.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class WifiCallingConnectErrorListener implements ErrorListener {

	final WIFICallingActivity activity;

	WifiCallingConnectErrorListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		ToastHelper.getInstance().show("连接服务器失败！");
	}
}
