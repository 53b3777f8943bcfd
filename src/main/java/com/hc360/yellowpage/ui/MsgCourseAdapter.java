/*
 * List adapter for the end-of-session screen that fills each row's course_name text from one
 * message-body entry's course name. The activity reference it holds is not used when binding.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketingSoundEntity;

class MsgCourseAdapter extends com.joanzapata.android.QuickAdapter<MarketingSoundEntity.MsgBodyBean> {

    final MarketingOverActivity activity;

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, MarketingSoundEntity.MsgBodyBean msgbodybean) {
        helper.setText(R.id.course_name, msgbodybean.getCourseName());
    }

    MsgCourseAdapter(MarketingOverActivity marketingoveractivity, Context context, int layoutResId) {
        super(context, layoutResId);
        activity = marketingoveractivity;
    }
}
