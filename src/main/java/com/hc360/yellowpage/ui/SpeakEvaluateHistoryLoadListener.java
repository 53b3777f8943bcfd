package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class SpeakEvaluateHistoryLoadListener implements XRecyclerView.LoadingListener {
    final SpeakEvaluateHistoryActivity activity;

    SpeakEvaluateHistoryLoadListener(SpeakEvaluateHistoryActivity speakEvaluateHistoryActivity) {
        activity = speakEvaluateHistoryActivity;
    }

    // Pull to refresh: reload from the start
    @Override
    public void onRefresh() {
        activity.requestData(0, 1);
    }

    // Load more while pages remain
    @Override
    public void onLoadMore() {
        if (activity.page < activity.pageCount) {
            SpeakEvaluateHistoryActivity speakEvaluateHistoryActivity = activity;
            // Unlike the other lists, the page is not advanced here. It is passed to requestData
            // unchanged, with 2 as the second argument instead of 1.
            speakEvaluateHistoryActivity.requestData(speakEvaluateHistoryActivity.page, 2);
        }
    }
}
