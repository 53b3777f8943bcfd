/*
 * Volley request filter that matches queued requests whose tag is this exact BaseActivity
 * instance; the match compares references, so an equal but different object is not matched.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

class BaseRequestFilter implements RequestQueue.RequestFilter {
    final BaseActivity activity;

    BaseRequestFilter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(Request<?> request) {
        return request.getTag() == activity;
    }
}
