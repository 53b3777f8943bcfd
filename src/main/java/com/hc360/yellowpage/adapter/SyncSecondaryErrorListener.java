/*
 * Error callback for the action delete post; it only logs the Volley error under the "sampledev"
 * tag.
 */
package com.hc360.yellowpage.adapter;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SyncSecondaryErrorListener implements Response.ErrorListener {

	final RemarkListAdapter adapter;

	SyncSecondaryErrorListener(RemarkListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("sampledev", "数据同步失败" + error.toString());
	}
}
