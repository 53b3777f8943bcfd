/*
 * Volley string listener whose response handler is empty, so a successful response is received and
 * discarded.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

   final  class StringResponseListener3 implements Response.Listener<String> {
		@Override
		public void onResponse(String response) {
			onStringResponse(response);
		}

		public void onStringResponse(String response) {
		}
	}
