/*
 * Handles pull-to-refresh and load-more for the evaluation list. It sets the fragment's refreshing
 * flag and page number, which the response callbacks read, and then starts the request.
 */
package com.hc360.yellowpage.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class EvaluateLoadingListener implements XRecyclerView.LoadingListener {

    final TeacherEvaluateFragment fragment;

    EvaluateLoadingListener(TeacherEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshing = true;
        fragment.dataList.clear();
        fragment.page = 1;
        fragment.loadData();

    }

    @Override
    public void onLoadMore() {
        fragment.refreshing = false;
        // The page is advanced before the request goes out; EvaluateNextPageErrorListener steps it
        // back if the request fails.
        fragment.page++;
        fragment.loadMoreData();
    }

}
