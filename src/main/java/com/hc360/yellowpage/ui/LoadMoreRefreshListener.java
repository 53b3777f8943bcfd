/*
 * XRecyclerView paging for AudioPlayActivity's comments: pull-to-refresh restarts at page 1 with
 * an emptied list, and load-more requests the next page.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 文件描述：上拉加载更多
 */

class LoadMoreRefreshListener implements XRecyclerView.LoadingListener {
    final AudioPlayActivity activity;

    LoadMoreRefreshListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.commentList.clear();
        activity.loadComments(activity.chapterId);
    }

    @Override
    public void onLoadMore() {
        // Once commentList.size() reaches sectionIndex, both indicators are closed and no request
        // is sent; otherwise pageNum advances before the fetch.
        if ((activity.commentList.size()) >= activity.sectionIndex) {
            activity.recyclerView.refreshComplete();
            activity.recyclerView.loadMoreComplete();
        } else {
            activity.pageNum++;
            activity.loadComments(activity.chapterId);
        }
    }
}
