package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StudyReportErrorListener implements Response.ErrorListener {
	StudyReportActivity activity;
	StudyReportErrorListener(StudyReportActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * An error ends the refresh or load-more; a failed load-more takes back the page that it
	 * counted on.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.page > 1) {
			activity.page--;
		}
		activity.hideHudProgress();
		activity.reportListView.refreshComplete();
		activity.reportListView.loadMoreComplete();
	}
}
