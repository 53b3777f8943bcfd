/*
 * Handles a refresh fetch: new feeds go to the front of the shared list, then a real-time fetch
 * follows, with an append listener when items arrived or a fallback listener when none did.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class FeedRefreshListener implements Listeners.FetchListener {

    final CommunityFragment owner;

    FeedRefreshListener(CommunityFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object o) {
        FeedsResponse response = (FeedsResponse) o;
        handleRefreshedFeeds(response);
    }

    public void handleRefreshedFeeds(FeedsResponse response) {
        owner.fetchedFeeds = (ArrayList<FeedItem>) response.result;
        if (owner.fetchedFeeds.size() > 0) {
            // The items are inserted at index 0, so feeds [A,B] and a fetched [C,D] give
            // [C,D,A,B].
            owner.feeds.addAll(0, owner.fetchedFeeds);
            owner.adapter.notifyDataSetChanged();
            owner.recyclerView.refreshComplete();
            owner.communitySdk.fetchRealTimeFeed(new RealTimeAppendListener(this));
        } else {
            // This branch does not stop the refresh indicator; RealTimeFallbackListener stops it
            // only when its page has items.
            owner.communitySdk.fetchRealTimeFeed(new RealTimeFallbackListener(this));
        }
    }

    @Override
    public void onStart() {

    }

}
