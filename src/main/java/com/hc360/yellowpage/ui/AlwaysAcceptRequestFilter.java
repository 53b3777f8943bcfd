package com.hc360.yellowpage.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Matches the activity's own requests (tags "access" and "memberInfo"); passed to
 * RequestQueue.cancelAll, it leaves other screens' requests on the shared queue alone.
 */
class AlwaysAcceptRequestFilter implements RequestQueue.RequestFilter {
    final com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity;

    AlwaysAcceptRequestFilter(com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(Request<?> request) {
        return "access".equals(request.getTag()) || "memberInfo".equals(request.getTag());
    }
}
