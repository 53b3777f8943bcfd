package com.hc360.yellowpage.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class T9ErrorListener implements Response.ErrorListener {
	final T9Service service;

	T9ErrorListener(T9Service service) {
		this.service = service;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
