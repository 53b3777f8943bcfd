/*
 * Error listener for a SpeakPracticeActivity request. Its body is empty, so a failed request
 * changes nothing on screen.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SpeakPracticeErrorListener implements Response.ErrorListener {
	SpeakPracticeActivity activity;
	SpeakPracticeErrorListener(SpeakPracticeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}
}
