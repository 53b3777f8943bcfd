/*
 * Shows each label string in the item_lable_name view of its row.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;

class LabelsAdapter extends com.joanzapata.android.QuickAdapter<String> {
    final LabelsActivity activity;

    LabelsAdapter(LabelsActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper viewHolder, String item) {
        // The row layout is the one passed to the constructor; it must contain this view id.
        viewHolder.setText(R.id.item_lable_name, item);
    }
}
