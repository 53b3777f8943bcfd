package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class SpeakHistoryLoadListener implements XRecyclerView.LoadingListener {
    final SpeakEvaluateActivity activity;

    SpeakHistoryLoadListener(SpeakEvaluateActivity speakEvaluateActivity) {
        activity = speakEvaluateActivity;
    }

    // Pull to refresh: start again from the first page
    @Override
    public void onRefresh() {
        // The page is reset to 1 before loading, so load-more counts from the start again.
        activity.page = 1;
        activity.requestData(1);
    }

    // Load more: fetch the next page while there is one
    @Override
    public void onLoadMore() {
        if (activity.page < activity.loadCount) {
            SpeakEvaluateActivity speakEvaluateActivity = activity;
            // The page is advanced before loading; for example, page 1 of 4 becomes 2.
            speakEvaluateActivity.page++;
            activity.requestData(2);
            return;
        }
        activity.talkModelList.loadMoreComplete();
    }
}
