/*
 * Used when the pinned-feed fetch returned nothing. It appends the real-time feed to the
 * fragment's list through the parent listener's fragment reference.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class RealTimeFeedBackupListener implements Listeners.FetchListener {
    final TopFeedsFetchListener parent;

    RealTimeFeedBackupListener(TopFeedsFetchListener feedsFetchListener) {
        parent = feedsFetchListener;
    }

    public void onStart() {
    }

    public void onComplete(Object response) {
        mergeFeeds((FeedsResponse) response);
    }

    public void mergeFeeds(FeedsResponse response) {
        // A non-zero errCode leaves the list, nextPageUrl and the refresh indicator untouched.
        if (response.errCode == 0) {
            ArrayList<FeedItem> realtimeFeeds = (ArrayList) response.result;
            parent.fragment.nextPageUrl = response.nextPageUrl;
            if (realtimeFeeds.size() > 0) {
                for (int i = 0; i < realtimeFeeds.size(); i++) {
                    // contains relies on FeedItem equality, so items already listed are skipped.
                    // With A and B shown and A, C fetched, only C is added.
                    if (!parent.fragment.feedItems.contains(realtimeFeeds.get(i))) {
                        parent.fragment.feedItems.add(realtimeFeeds.get(i));
                    }
                }
                parent.fragment.feedAdapter.notifyDataSetChanged();
                parent.fragment.recyclerView.refreshComplete();
            }
        }
    }
}
