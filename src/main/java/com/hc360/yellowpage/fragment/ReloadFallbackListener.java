package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

/**
 * Real-time follow-up for a reload that returned nothing; it replaces the list outright.
 */
class ReloadFallbackListener implements Listeners.FetchListener {

    final FeedReloadListener parent;

    ReloadFallbackListener(FeedReloadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object o) {
        FeedsResponse response = (FeedsResponse) o;
        replaceReloadedFeeds(response);
    }

    /**
     * The list is cleared as soon as errCode is 0, before the page size is checked, and redrawn
     * even when the page is empty. On error the previous list stays; either way the refresh ends.
     */
    public void replaceReloadedFeeds(FeedsResponse response) {
        if (response.errCode == 0) {
            parent.owner.feeds.clear();
            ArrayList<FeedItem> nextPageFeeds = (ArrayList<FeedItem>) response.result;
            parent.owner.nextPageUrl = response.nextPageUrl;
            if (nextPageFeeds.size() > 0) {
                parent.owner.feeds.addAll(nextPageFeeds);
            }
            parent.owner.adapter.notifyDataSetChanged();
        }
        parent.owner.recyclerView.refreshComplete();
    }

}
