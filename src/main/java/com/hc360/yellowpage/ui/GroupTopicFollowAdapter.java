/*
 * Binds one community topic per row (name, description, fan count and icon) and styles its follow
 * button from topic.isFocused. It then attaches a TopicFollowClickListener, which flips the button
 * and calls the follow or unfollow API.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.Topic;

class GroupTopicFollowAdapter extends com.joanzapata.android.QuickAdapter<Topic> {
    final GroupActivity activity;

    GroupTopicFollowAdapter(GroupActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper viewHolder, Topic item) {
        viewHolder.setText(R.id.item_groupclass_tv, item.name);
        viewHolder.setText(R.id.item_groupleader_tv, "描述:" + item.desc);
        viewHolder.setText(R.id.item_grouptoday_tv, item.fansCount + "人");
        viewHolder.setImageUrl(R.id.item_groupuser_img, item.icon);
        // The follow button is a TextView whose left drawable, text, colour and background all
        // change with the follow state.
        TextView v = (TextView) viewHolder.getView(R.id.item_grouplike_img);
        Drawable drawable;
        if (item.isFocused) {
            drawable = this.activity.getResources().getDrawable(R.drawable.hasfocus);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon does not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            v.setCompoundDrawables(drawable, null, null, null);
            v.setTextColor(Color.parseColor("#adadad"));
            v.setBackgroundResource(R.drawable.all_edittext_bggray);
            v.setText("已关注");
        } else {
            drawable = this.activity.getResources().getDrawable(R.drawable.focus);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            v.setCompoundDrawables(drawable, null, null, null);
            v.setText("关注");
            v.setTextColor(Color.parseColor("#f38a35"));
            v.setBackgroundResource(R.drawable.all_edittext_redbg);
        }
        // A new listener is attached on each bind so that it refers to the item now shown in this
        // possibly reused row.
        v.setOnClickListener(new TopicFollowClickListener(this, v, item));
    }
}
