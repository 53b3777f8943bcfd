/*
 * Handles the SDK reply to unliking a feed. On success the feed is marked not liked and its count
 * drops by one. The likes are then fetched again for UnlikeLikesListener.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.adapter.HotCommunityAdapter.HotCommunityViewHolder;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

/**
 * 取消点赞后更新本地点赞状态，并重新获取该条动态的点赞列表
 */
class UnlikeFeedListener extends Listeners.SimpleFetchListener<SimpleResponse> {
    final HotCommunityAdapter adapter;
    final FeedItem item;
    final HotCommunityViewHolder holder;

    UnlikeFeedListener(HotCommunityAdapter adapter, FeedItem item, HotCommunityViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onComplete(SimpleResponse simpleResponse) {
        onUnlike(simpleResponse);
    }

    public void onUnlike(SimpleResponse simpleResponse) {
        // Any nonzero errCode redraws the list from the unchanged item and stops; the response
        // must not be null when it reaches this point.
        if (simpleResponse.errCode != 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        item.isLiked = false;
        item.likeCount--;
        adapter.sdk.fetchFeedLikes(item.id, new UnlikeLikesListener(this));
    }
}
