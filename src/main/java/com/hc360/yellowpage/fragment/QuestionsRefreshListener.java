/*
 * Drives QuestionsWithMeFragment's paging. Pull-to-refresh resets page to 1 and reloads. Load-more
 * moves page forward and requests it only while it is within totalPage; otherwise it shows a toast
 * and ends the indicator.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class QuestionsRefreshListener implements XRecyclerView.LoadingListener {
    final QuestionsWithMeFragment fragment;

    QuestionsRefreshListener(QuestionsWithMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadPage();
    }

    @Override
    public void onLoadMore() {
        // Raised before the check: with totalPage 2 and page 2 it becomes 3, no request is sent,
        // and page stays at 3. If a requested page fails, ConcernListErrorListener lowers page
        // again so the next load-more repeats it.
        fragment.page++;
        if (fragment.page <= fragment.totalPage) {
            fragment.loadPage();
        } else {
            ToastHelper.getInstance().show("已加载底部");
            fragment.recyclerView.loadMoreComplete();
        }
    }

}
