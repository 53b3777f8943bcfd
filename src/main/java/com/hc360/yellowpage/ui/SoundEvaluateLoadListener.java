package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class SoundEvaluateLoadListener implements XRecyclerView.LoadingListener {
    final SoundEvaluateActivity activity;

    SoundEvaluateLoadListener(SoundEvaluateActivity soundEvaluateActivity) {
        activity = soundEvaluateActivity;
    }

    // Pull to refresh: reload the list
    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.requestData(1);
    }

    // Load more: fetch the next page while there is one
    @Override
    public void onLoadMore() {
        if (activity.page < activity.pageCount) {
            SoundEvaluateActivity soundEvaluateActivity = activity;
            // The page is advanced before loading; for example, page 2 of 3 becomes 3. At the last
            // page, no request is made.
            soundEvaluateActivity.page++;
            activity.requestData(2);
            return;
        }
        activity.talkModelList.loadMoreComplete();
    }
}
