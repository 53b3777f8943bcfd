/*
 * Follows a refresh that brought nothing: a successful real-time fetch (errCode 0) adds its feeds
 * at the end of the shared list minus duplicates, updates nextPageUrl and stops the refresh
 * indicator; a failed or empty reply leaves the list and the indicator as they are.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class RealTimeFallbackListener implements Listeners.FetchListener {

    final FeedRefreshListener parent;

    RealTimeFallbackListener(FeedRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object o) {
        FeedsResponse response = (FeedsResponse) o;
        appendFallbackFeeds(response);
    }

    public void appendFallbackFeeds(FeedsResponse response) {
        if (response.errCode == 0) {
            ArrayList<FeedItem> nextPageFeeds = (ArrayList<FeedItem>) response.result;
            parent.owner.nextPageUrl = response.nextPageUrl;
            if (nextPageFeeds.size() > 0) {
                for (int j = 0; j < nextPageFeeds.size(); j++) {
                    // Each added item joins the list before the next check, so an item that
                    // repeats within one page is added once.
                    if (!parent.owner.feeds.contains(nextPageFeeds.get(j)))
                        parent.owner.feeds.add(nextPageFeeds.get(j));
                }
                parent.owner.adapter.notifyDataSetChanged();
                parent.owner.recyclerView.refreshComplete();
            }
        }
    }

}
