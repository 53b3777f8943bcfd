package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

/**
 * Refresh path with no pinned feeds: replaces the whole list with the real-time feed.
 */
class RefreshEmptyFeedListener implements Listeners.FetchListener {
    final RefreshFeedsListener parent;

    RefreshEmptyFeedListener(RefreshFeedsListener feedsListener) {
        parent = feedsListener;
    }

    public void onStart() {
    }

    public void onComplete(Object response) {
        replaceFeeds((FeedsResponse) response);
    }

    public void replaceFeeds(FeedsResponse response) {
        // On error the previous list stays. On success it is cleared, even when the new result is
        // empty; either way the refresh ends.
        if (response.errCode == 0) {
            parent.fragment.feedItems.clear();
            ArrayList<FeedItem> realtimeFeeds = (ArrayList) response.result;
            // An empty URL here stops further load-more.
            parent.fragment.nextPageUrl = response.nextPageUrl;
            if (realtimeFeeds.size() > 0) {
                parent.fragment.feedItems.addAll(realtimeFeeds);
            }
            parent.fragment.feedAdapter.notifyDataSetChanged();
        }
        parent.fragment.recyclerView.refreshComplete();
    }
}
