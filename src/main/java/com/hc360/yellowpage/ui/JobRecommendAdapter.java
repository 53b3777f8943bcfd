package com.hc360.yellowpage.ui;

import android.content.Context;

/**
 * Binds nothing, so rows show the layout as inflated.
 */
class JobRecommendAdapter extends com.b.a.d<String> {
    final JobRecommadActivity activity;

    JobRecommendAdapter(JobRecommadActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void a(com.b.a.a viewHolder, String item) {
    }
}
