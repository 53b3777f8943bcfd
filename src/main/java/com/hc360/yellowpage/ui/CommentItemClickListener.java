package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.adapter.CommentAdapter;

class CommentItemClickListener implements CommentAdapter.CommentClickListener {
	final FeeddetailActivity activity;

	CommentItemClickListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Rows 0 and 1 would give a negative index and throw. Row 2 maps to comments[0].
	 */
	@Override
	public void onItemClick(View view, int position) {
		// the list has two header rows before the first comment
		activity.loadChapterList(position,
				activity.comments.get(position - 2).creator.sourceUid);

	}
}
