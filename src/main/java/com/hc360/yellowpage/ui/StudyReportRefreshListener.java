package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class StudyReportRefreshListener implements XRecyclerView.a {
	StudyReportActivity activity;
	StudyReportRefreshListener(StudyReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		// a() restarts at page 1. b() advances page and fetches only while page is at most
		// pageCount; otherwise it calls reportListView.a().
		activity.page = 1;
		activity.initPage();
	}

	@Override
	public void b() {
		activity.page ++ ;
		if(activity.page <= activity.pageCount){
			activity.initPage();
		}else{
			activity.reportListView.a();
		}
	}
}
