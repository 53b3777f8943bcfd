/*
 * Drives paging for the question list: pull to refresh restarts at page 1, and load-more advances
 * page and fetches only while page stays within counter.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class SaleAskQuestionPagingListener implements XRecyclerView.LoadingListener {
    final SaleAskQustionActivity activity;

    SaleAskQuestionPagingListener(SaleAskQustionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadQuestions();
    }

    @Override
    public void onLoadMore() {
        ++activity.page;
        // With counter 3, moving to page 4 skips the request and ends the loading footer.
        if (activity.page <= activity.counter) {
            activity.loadQuestions();
        } else {
            ToastHelper.getInstance().show("已加载底部");
            activity.recyclerView.loadMoreComplete();
        }

    }
}
