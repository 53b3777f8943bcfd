/*
 * Success callback for the action delete post; it logs a fixed message under "sampledev" and
 * ignores the response body.
 */
package com.hc360.yellowpage.adapter;

import android.util.Log;

import com.android.volley.Response;

class SyncSecondaryResponseListener implements Response.Listener<String> {

	final RemarkListAdapter adapter;

	SyncSecondaryResponseListener(RemarkListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(String s) {
		logSuccess(s);
	}

	public void logSuccess(String response) {
		Log.d("sampledev", "数据同步成功");
	}
}
