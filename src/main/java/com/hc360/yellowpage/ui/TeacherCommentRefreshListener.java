package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class TeacherCommentRefreshListener implements XRecyclerView.a {
	TeacherCommentActivity activity;
	TeacherCommentRefreshListener(TeacherCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		// Both methods pass activity.page unchanged. Only the second argument differs: 1 for a(),
		// 2 for b().
		activity.loadHistory(activity.page, 1);
	}

	@Override
	public void b() {
		activity.loadHistory(activity.page, 2);
	}
}
