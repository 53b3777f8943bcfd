package com.hc360.yellowpage.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Matches the requests tagged with the given activity, so passing it to RequestQueue.cancelAll cancels only that activity's requests.
 */
class ActivityRequestFilter implements RequestQueue.RequestFilter {
    final ActivityBase activity;

    ActivityRequestFilter(ActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(Request<?> request) {
        return request.getTag() == activity;
    }
}
