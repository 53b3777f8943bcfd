package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
	final CallFragment fragment;

	ErrorResponseListener(CallFragment paramCallFragment) {
		this.fragment = paramCallFragment;
	}

	@Override
	public void onErrorResponse(VolleyError paramVolleyError) {
		// The error is read and dropped, so the description keeps its previous text.
		paramVolleyError.getMessage();
	}

}
