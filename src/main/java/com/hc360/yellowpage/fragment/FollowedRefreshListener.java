/*
 * Drives FollowedQuestionsFragment's paging. Pull-to-refresh resets page to 1 and reloads.
 * Load-more moves page forward and requests it only while it is within totalPage; past the last
 * page it shows a toast and ends the indicator.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class FollowedRefreshListener implements XRecyclerView.LoadingListener {
    final FollowedQuestionsFragment fragment;

    FollowedRefreshListener(FollowedQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadPage();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the check, and it is not reset when the check fails: with
        // totalPage 3 and page 3, it becomes 4, no request is sent, and a later load-more makes it
        // 5.
        fragment.page++;
        if (fragment.page <= fragment.totalPage) {
            fragment.loadPage();
        } else {
            ToastHelper.getInstance().show("已加载底部");
            fragment.recyclerView.loadMoreComplete();
        }
    }

}
