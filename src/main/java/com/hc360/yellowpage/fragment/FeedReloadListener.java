/*
 * Handles a full reload: when the fetch returns items, they replace the shared feed list and it is
 * redrawn, then a real-time fetch adds more through ReloadAppendListener; an empty result leaves
 * the list and hands over to ReloadFallbackListener.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class FeedReloadListener implements Listeners.FetchListener {

    final CommunityFragment owner;

    FeedReloadListener(CommunityFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object o) {
        FeedsResponse response = (FeedsResponse) o;
        handleReloadedFeeds(response);
    }

    public void handleReloadedFeeds(FeedsResponse response) {
        owner.fetchedFeeds = (ArrayList<FeedItem>) response.result;
        if (owner.fetchedFeeds.size() > 0) {
            // The list is cleared first, so inserting at index 0 simply makes the fetched page the
            // whole list.
            owner.feeds.clear();
            owner.feeds.addAll(0, owner.fetchedFeeds);
            owner.adapter.notifyDataSetChanged();
            owner.recyclerView.refreshComplete();
            owner.communitySdk.fetchRealTimeFeed(new ReloadAppendListener(this));
        } else {
            owner.communitySdk.fetchRealTimeFeed(new ReloadFallbackListener(this));
        }

    }

    @Override
    public void onStart() {

    }

}
