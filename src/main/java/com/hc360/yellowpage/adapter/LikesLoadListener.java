/*
 * Handles the SDK reply to a likes fetch for one feed row and draws the likers into the row's flow
 * view through the adapter's showLikers.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.adapter.HotCommunityAdapter.HotCommunityViewHolder;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LikesResponse;

class LikesLoadListener extends Listeners.SimpleFetchListener<LikesResponse> {
    final HotCommunityAdapter adapter;
    final FeedItem item;
    final HotCommunityViewHolder holder;

    LikesLoadListener(HotCommunityAdapter adapter, FeedItem item, HotCommunityViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onComplete(LikesResponse response) {
        onLikesLoaded(response);
    }

    public void onLikesLoaded(LikesResponse response) {
        // Both a zero errCode and a positive local likeCount are required. Unlike
        // LikeLikesListener, this listener never changes the visibility of the like area.
        if (response.errCode == 0 && item.likeCount > 0) {
            adapter.showLikers(holder.commentFlow, response.result);
        }
    }
}
