/*
 * Pull-to-refresh restarts at page 1. Load-more advances the page and fetches only while the page
 * is within pageCount; otherwise it just ends the loading indicator.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class StudyReportRefreshListener implements XRecyclerView.LoadingListener {
	StudyReportActivity activity;
	StudyReportRefreshListener(StudyReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.initPage();
	}

	@Override
	public void onLoadMore() {
		// The increment stays even when no fetch happens. For example, page 2 of 2 becomes 3 and
		// remains 3.
		activity.page ++ ;
		if(activity.page <= activity.pageCount){
			activity.initPage();
		}else{
			activity.reportListView.loadMoreComplete();
		}
	}
}
