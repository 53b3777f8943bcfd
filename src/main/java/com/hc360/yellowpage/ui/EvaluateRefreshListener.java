/*
 * Drives paging for QuestionEvaluateActivity. Refresh clears the list and requests page 1.
 * Load-more moves pageIndex on only while it is below pageCount.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 刷新的回调
 */
class EvaluateRefreshListener implements XRecyclerView.LoadingListener {
    final QuestionEvaluateActivity activity;

    EvaluateRefreshListener(QuestionEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Clearing before the request keeps the old pages from mixing with the new page 1 that
        // EvaluateListResponseListener appends.
        activity.dataList.clear();
        activity.pageIndex = 1;
        activity.loadQuestions(1);

    }

    @Override
    public void onLoadMore() {

        if (activity.pageIndex < activity.pageCount) {
            activity.pageIndex++;
            activity.loadQuestions(2);
        } else {
            // On the last page no request is sent and the footer is closed at once. For example,
            // pageIndex 3 with pageCount 3 lands here.
            activity.recyclerView.loadMoreComplete();
        }
    }
}
