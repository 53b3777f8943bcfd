/*
 * Handles a tap on the follow button of a feed row whose creator is already followed. It switches
 * the button to the not-followed look and label at once. It then asks the community SDK to
 * unfollow the feed's creator, and CancelFollowListener updates the data when the reply arrives.
 */
package com.hc360.yellowpage.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.HotCommunityAdapter.HotCommunityViewHolder;
import com.umeng.comm.core.beans.FeedItem;

class CancelFollowClickListener implements View.OnClickListener {
    final HotCommunityAdapter owner;
    final HotCommunityViewHolder holder;
    final FeedItem item;

    CancelFollowClickListener(HotCommunityAdapter hotCommunityAdapter, HotCommunityViewHolder hotCommunityViewHolder, FeedItem feedItem) {
        this.owner = hotCommunityAdapter;
        this.holder = hotCommunityViewHolder;
        this.item = feedItem;
    }

    @Override
    public void onClick(View view) {
        Drawable drawable = owner.context.getResources().getDrawable(R.drawable.focus);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.holder.addFriendText.setCompoundDrawables(drawable, null, null, null);
        this.holder.addFriendText.setText("关注");
        this.holder.addFriendText.setBackgroundResource(R.drawable.all_edittext_redbg);
        this.holder.addFriendText.setTextColor(Color.parseColor("#f38a35"));
        owner.sdk.cancelFollowUser(this.item.creator, new CancelFollowListener(this));
    }
}
