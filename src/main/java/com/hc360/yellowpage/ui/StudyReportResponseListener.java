/*
 * Loads a page of StudyClassModel results into reportList. Page 1 replaces the list, later pages
 * append to it, and pageCount is taken from the reply's total.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.StudyClassModel;

class StudyReportResponseListener implements Response.Listener<String> {
	StudyReportActivity activity;
	StudyReportResponseListener(StudyReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleReportResponse(response);
	}
	
	public void handleReportResponse(String response) {
		try{
			// An empty reply does nothing at all, leaving the progress hud and both list
			// indicators as they are.
			if(!TextUtils.isEmpty(response)){
				activity.hideHudProgress();
				Gson gson = new Gson();
				// A Gson failure is caught below and only printed.
				activity.classModel = gson.fromJson(response, StudyClassModel.class);
				activity.pageCount = activity.classModel.getTotalPage() ;
				if (activity.page == 1) {
					activity.reportList.clear();
				}
				activity.reportList.addAll(activity.classModel.getMsgBody());
				activity.reportListView.refreshComplete();
				activity.reportListView.loadMoreComplete();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
