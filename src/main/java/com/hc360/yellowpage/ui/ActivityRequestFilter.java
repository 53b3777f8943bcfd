package com.hc360.yellowpage.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Matches every request, so passing it to RequestQueue.cancelAll cancels the whole queue.
 */
class ActivityRequestFilter implements RequestQueue.RequestFilter {
    final ActivityBase activity;

    ActivityRequestFilter(ActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(Request<?> arg0) {
        return true;
    }
}
