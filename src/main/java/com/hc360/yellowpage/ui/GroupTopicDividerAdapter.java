/*
 * Binds topic names into rows and hides each row's divider when the recommended-topic list holds a
 * single topic.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.view.View;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.Topic;

class GroupTopicDividerAdapter extends com.joanzapata.android.QuickAdapter<Topic> {
    final GroupActivity activity;

    GroupTopicDividerAdapter(GroupActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper viewHolder, Topic item) {
        viewHolder.setText(R.id.item_content_tv, item.name);
        // The check uses the activity's recommendedTopics size, not this adapter's count: with 1
        // topic every divider is hidden, and with 2 or more every divider shows.
        if (this.activity.recommendedTopics.size() == 1) {
            viewHolder.getView().findViewById(R.id.item_divder_tv).setVisibility(View.GONE);
        } else {
            viewHolder.getView().findViewById(R.id.item_divder_tv).setVisibility(View.VISIBLE);
        }
    }
}
