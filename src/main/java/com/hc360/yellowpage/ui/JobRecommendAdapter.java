/*
 * List adapter for strings whose convert fills nothing.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

class JobRecommendAdapter extends com.joanzapata.android.QuickAdapter<String> {
    final JobRecommadActivity activity;

    JobRecommendAdapter(JobRecommadActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    /**
     * No view is filled from the item, so each row shows its layout as inflated.
     */
    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper viewHolder, String item) {
    }
}
