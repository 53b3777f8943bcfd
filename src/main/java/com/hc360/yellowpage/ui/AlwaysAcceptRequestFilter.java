package com.hc360.yellowpage.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Matches every request; passed to RequestQueue.cancelAll, it selects the whole queue.
 */
class AlwaysAcceptRequestFilter implements RequestQueue.RequestFilter {
    final com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity;

    AlwaysAcceptRequestFilter(com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(Request<?> request) {
        return true;
    }
}
