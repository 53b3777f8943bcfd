/*
 * Volley error callback for FeeddetailActivity's latest-comments request; it ignores the error, so
 * no state or loading indicator changes.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class LatestCommentsErrorListener implements com.android.volley.Response.ErrorListener {
	final FeeddetailActivity activity;

	LatestCommentsErrorListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
