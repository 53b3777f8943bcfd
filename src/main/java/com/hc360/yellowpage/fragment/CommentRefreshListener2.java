/*
 * Drives comment paging for the fragment's XRecyclerView: pull-to-refresh reloads page 1, and
 * load-more moves to the next page while pages remain.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CommentRefreshListener2 implements XRecyclerView.LoadingListener {
    final VideoPlayFragment fragment;
   CommentRefreshListener2(VideoPlayFragment owner){fragment=owner;}
    @Override
    public void onRefresh() {
        fragment.commentPage = 1;
        fragment.loadComments(true);
    }

    @Override
    public void onLoadMore() {
        // For example, with totalPages 3 and commentPage 3, the increment gives 4, so both loading
        // states end with a toast and page 4 is never requested; commentPage stays at 4.
        fragment.commentPage++;
        if (fragment.commentPage > fragment.totalPages) {
            ToastHelper.getInstance().show("已无评论");
            fragment.commentList.refreshComplete();
            fragment.commentList.loadMoreComplete();
        } else

            fragment.loadComments(false);
    }
}
