/*
 * Passes a tap on a feed's like control to the adapter's togglePraise, along with the feed and its
 * row holder; the listener keeps no state and does nothing else.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter.HotCommunityViewHolder;
import com.umeng.comm.core.beans.FeedItem;

class LikeToggleClickListener implements View.OnClickListener {
    final HotCommunityAdapter owner;
    final FeedItem item;
    final HotCommunityViewHolder holder;

    LikeToggleClickListener(HotCommunityAdapter hotCommunityAdapter, FeedItem feedItem, HotCommunityViewHolder hotCommunityViewHolder) {
        this.owner = hotCommunityAdapter;
        this.item = feedItem;
        this.holder = hotCommunityViewHolder;
    }

    @Override
    public void onClick(View view) {
        owner.togglePraise(this.item, this.holder);
    }
}
