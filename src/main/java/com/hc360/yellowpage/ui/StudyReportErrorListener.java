package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StudyReportErrorListener implements Response.ErrorListener {
	StudyReportActivity activity;
	StudyReportErrorListener(StudyReportActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Errors are ignored. The progress HUD is hidden only when a non-empty response arrives.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}
}
