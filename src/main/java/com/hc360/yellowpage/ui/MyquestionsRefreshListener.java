/*
 * Drives paging for the question list. Pull-to-refresh clears the list and reloads page 1, while
 * load-more asks initPage for the next page as long as it does not exceed totalPages.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class MyquestionsRefreshListener implements XRecyclerView.LoadingListener {

    final MyquestionsActivity activity;

    MyquestionsRefreshListener(MyquestionsActivity activity) { this.activity = activity; }

    @Override
    public void onRefresh() {
        activity.questions.clear();
        // The adapter is told right away, so the emptied list is drawn before the reload returns.
        activity.recyclerView.getAdapter().notifyDataSetChanged();
        activity.page = 1;
        activity.initPage();
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        // For example, with totalPages 3 and page 3, the counter becomes 4 and no request is made.
        if(activity.page <= activity.totalPages) {
            activity.initPage();
        } else {
            ToastHelper.getInstance().show("已加载底部");
            activity.recyclerView.loadMoreComplete();
        }

    }
}
