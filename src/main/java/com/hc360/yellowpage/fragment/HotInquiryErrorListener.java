package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HotInquiryErrorListener implements Response.ErrorListener {

	final YellowPageFragment fragment;

	HotInquiryErrorListener(YellowPageFragment yellowPageFragment) {
		fragment = yellowPageFragment;
	}
	
	/**
	 * Network failures are ignored, and the list keeps whatever rows it last showed.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}
	
}
