/*
 * Appends a page of comments fetched through the community SDK to FeeddetailActivity's list,
 * stores the next page URL and ends the pull-to-refresh state.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;

import java.util.List;

class CommentPageListener extends Listeners.SimpleFetchListener {
	final FeeddetailActivity activity;

	CommentPageListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object o) {
		onCommentsLoaded((CommentResponse) o);
	}

	public void onCommentsLoaded(CommentResponse commentResponse) {
		// A nonzero errCode skips everything below, including the nextPage update and
		// refreshComplete.
		if (commentResponse.errCode == 0) {
			// 保存下一页评论的地址
			activity.nextPage = commentResponse.nextPageUrl;
			List<Comment> comments = commentResponse.result;
			if (comments.size() > 0) {
				activity.comments.addAll(comments);
				activity.commentAdapter.notifyDataSetChanged();
			}
			activity.recyclerView.refreshComplete();
		}
	}
}
