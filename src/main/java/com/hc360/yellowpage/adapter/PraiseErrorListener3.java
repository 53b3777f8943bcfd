/*
 * Error callback for praise requests; it takes no action, so a failed request leaves the displayed
 * count as it was.
 */
package com.hc360.yellowpage.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PraiseErrorListener3 implements Response.ErrorListener {

	final VideoCommentAdapter adapter;

	PraiseErrorListener3(VideoCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
	}
}
