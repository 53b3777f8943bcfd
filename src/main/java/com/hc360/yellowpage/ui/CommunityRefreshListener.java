/*
 * Handles the community list's gestures. Pull-to-refresh does nothing. Load-more fetches the next
 * page only while a next-page cursor exists, and otherwise tells the user there is no newer data.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CommunityRefreshListener implements XRecyclerView.LoadingListener {
    final CommunityHomepageActivity activity;

    CommunityRefreshListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        if (activity.nextPageCursor != null) {
            activity.loadNextPage();
        } else {
            ToastHelper.getInstance().show("已没有最新数据");
        }
    }
}
