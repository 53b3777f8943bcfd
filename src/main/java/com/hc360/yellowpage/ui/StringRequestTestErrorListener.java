/*
 * Volley error handler for the test request that shows the error's message as a toast.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class StringRequestTestErrorListener implements Response.ErrorListener {
	StringRequestTest test;
	StringRequestTestErrorListener(StringRequestTest test) {
		this.test = test;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// Every branch of this type check is empty, so all error types reach the same toast below.
		if (error instanceof NetworkError) {
		} else if (error instanceof ServerError) {
		} else if (error instanceof AuthFailureError) {
		} else if (error instanceof ParseError) {
		} else if (error instanceof NoConnectionError) {
		} else if (error instanceof TimeoutError) { 
		}
		test.showToast(error.getMessage());
	}
}
