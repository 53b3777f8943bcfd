/*
 * Response listener for the test request. handleResponse is empty, so a successful reply is
 * received and then dropped.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

class StringRequestTestResponseListener implements Response.Listener<String> {
	StringRequestTest test;
	StringRequestTestResponseListener(StringRequestTest test) {
		this.test = test;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		
	}
}
