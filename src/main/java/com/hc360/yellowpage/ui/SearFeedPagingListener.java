/*
 * Pull to refresh reloads the feeds; load-more fetches the next page only while a cursor is
 * stored, and otherwise a no-more-data toast appears.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class SearFeedPagingListener implements XRecyclerView.LoadingListener {
    final SearFeedLayout layout;

    SearFeedPagingListener(SearFeedLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        layout.refreshFeeds();
    }

    @Override
    public void onLoadMore() {
        if (layout.nextPageCursor!= null) {
            layout.loadMoreFeeds();
        } else {
            ToastHelper.getInstance().show("已没有最新数据");
        }
    }
}
