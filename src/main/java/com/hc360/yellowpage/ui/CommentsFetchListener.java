/*
 * Handles a load-more comment fetch for FeeddetailActivity. It records the next page URL, then
 * either appends the returned comments and refreshes the adapter, or shows an end-of-list toast.
 * In both cases it ends the load-more state.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;

import java.util.List;

class CommentsFetchListener implements Listeners.FetchListener {
	final FeeddetailActivity activity;

	CommentsFetchListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object o) {
		onMoreCommentsLoaded((CommentResponse) o);
	}

	public void onMoreCommentsLoaded(CommentResponse commentResponse) {
		// 保存下一页评论的地址
		activity.nextPage = commentResponse.nextPageUrl;
		List<Comment> comments = commentResponse.result;
		// A null or empty result counts as the end of the list.
		if (comments != null && comments.size() > 0) {
			activity.comments.addAll(comments);
			activity.commentAdapter.notifyDataSetChanged();
		} else {
			ToastHelper.getInstance().show("已到最后一条");
		}
		activity.recyclerView.loadMoreComplete();

	}

	@Override
	public void onStart() {
	}
}
