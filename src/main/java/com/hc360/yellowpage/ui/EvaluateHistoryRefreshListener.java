/*
 * Pull-to-refresh and load-more both call loadHistory with the activity's current pageIndex. The
 * second argument, 1 or 2, tells the two apart, and neither method changes the page here.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 刷新和加载监听
 */
class EvaluateHistoryRefreshListener implements XRecyclerView.LoadingListener {
    final QuestionEvaluateHistoryActivity activity;

    EvaluateHistoryRefreshListener(QuestionEvaluateHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadHistory(activity.pageIndex, 1);

    }

    @Override
    public void onLoadMore() {
        activity.loadHistory(activity.pageIndex, 2);

    }
}
