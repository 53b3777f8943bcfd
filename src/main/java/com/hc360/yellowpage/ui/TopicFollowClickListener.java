/*
 * Toggles a topic's follow button on click. The button style flips at once, then the community SDK
 * is asked to follow or unfollow. On success the matching listener records the new state in
 * topic.isFocused.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.Topic;

import java.util.HashMap;

class TopicFollowClickListener implements View.OnClickListener {
    final GroupTopicFollowAdapter adapter;
    final TextView button;
    /**
     * Filled by TopicFollowListener with the analytics parameters for a successful follow.
     */
    public HashMap<String, String> eventParams;
    final Topic topic;

    TopicFollowClickListener(GroupTopicFollowAdapter adapter, TextView button, Topic topic) {
        this.adapter = adapter;
        this.button = button;
        this.topic = topic;
    }

    @Override
    public void onClick(View arg0) {
        Drawable drawable;
        // The current state is read from the button text, not from topic.isFocused, so the request
        // always matches what the button showed.
        if (this.button.getText().toString().equals("已关注")) {
            drawable = this.adapter.activity.getResources().getDrawable(R.drawable.focus);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.button.setCompoundDrawables(drawable, null, null, null);
            this.button.setText("关注");
            this.button.setTextColor(Color.parseColor("#f38a35"));
            this.button.setBackgroundResource(R.drawable.all_edittext_redbg);
            // The button changes before the request returns; if the request fails, isFocused stays
            // as it was and the next bind restyles the button from it.
            this.adapter.activity.sdk.cancelFollowTopic(this.topic, new TopicUnfollowListener(this));
            return;
        }
        drawable = this.adapter.activity.getResources().getDrawable(R.drawable.hasfocus);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.button.setCompoundDrawables(drawable, null, null, null);
        this.button.setTextColor(Color.parseColor("#adadad"));
        this.button.setBackgroundResource(R.drawable.all_edittext_bggray);
        this.button.setText("已关注");
        // Following uses the same order: the style changes first, and TopicFollowListener updates
        // isFocused later.
        this.adapter.activity.sdk.followTopic(this.topic, new TopicFollowListener(this));
    }
}
