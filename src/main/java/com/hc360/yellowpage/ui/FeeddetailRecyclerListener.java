/*
 * Pull-to-refresh and load-more handler for the comment list. Refresh always reloads the comments.
 * Load-more fetches the next page only while activity.nextPage is set, and otherwise shows a toast
 * saying there is no more data.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class FeeddetailRecyclerListener implements XRecyclerView.LoadingListener {

    final FeeddetailActivity activity;

    FeeddetailRecyclerListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reloadComments();
    }

    @Override
    public void onLoadMore() {
        if (activity.nextPage != null) {
            activity.loadMoreComments();
        } else {
            ToastHelper.getInstance().show("已没有最新数据");
        }
    }
}
