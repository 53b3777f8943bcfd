/*
 * Receives Volley request failures for a CallFragment. The handler only reads the error message,
 * so the fragment's display stays as it was.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
	final CallFragment fragment;

	ErrorResponseListener(CallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.getMessage();
	}

}
