/*
 * Passes pull-to-refresh and load-more to loadHistory with the current page, using 1 as the second
 * argument for refresh and 2 for load-more.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class TeacherCommentRefreshListener implements XRecyclerView.LoadingListener {
	TeacherCommentActivity activity;
	TeacherCommentRefreshListener(TeacherCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.loadHistory(activity.page, 1);
	}

	@Override
	public void onLoadMore() {
		activity.loadHistory(activity.page, 2);
	}
}
