/*
 * Connects XRecyclerView's pull gestures to ChatHistoryActivity's paging. A refresh fetches the
 * next page with loadComments(2) while page is below unusedCount, and otherwise calls
 * loadComments(1). Load-more resets page to 1 and ends its indicator at once.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class HistoryRefreshListener implements XRecyclerView.LoadingListener {
    private final ChatHistoryActivity activity;

    HistoryRefreshListener(ChatHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh() // 加载
    {
        // For example, with page 2 and unusedCount 3, page becomes 3 and loadComments(2) runs;
        // once page reaches 3, loadComments(1) runs instead.
        if (activity.page < activity.unusedCount) {
            activity.page++;
            activity.loadComments(2);
        } else {
            activity.loadComments(1);
        }
    }

    @Override
    public void onLoadMore() // 刷新
    {
        activity.page = 1;
        activity.listView.loadMoreComplete();
    }
}
