/*
 * Drives paging of the comment-history list. Pull-to-refresh resets page to 1 and loads with type
 * 1. Load-more advances page and loads with type 2 until page reaches pageSize, the total page
 * count from the last response.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CommentHistoryLoadListener implements XRecyclerView.LoadingListener {


    final CommentHistoryActivity activity;

    CommentHistoryLoadListener(CommentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadComments(1);
    }

    @Override
    public void onLoadMore() {
        // For example, on page 2 of 3 it moves to page 3 and loads. On page 3 of 3 it only closes
        // the load-more footer.
        if (activity.page < activity.pageSize) {
            activity.page = activity.page + 1;
            activity.loadComments(2);
        } else {
            activity.recyclerView.loadMoreComplete();
        }
    }
}
