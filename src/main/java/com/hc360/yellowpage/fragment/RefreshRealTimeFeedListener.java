/*
 * Completes a refresh whose pinned feeds were found. Real-time feeds not already in the list are
 * appended after the pinned ones, and nextPageUrl is reset from the response.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class RefreshRealTimeFeedListener implements Listeners.FetchListener {
    final RefreshFeedsListener parent;

    RefreshRealTimeFeedListener(RefreshFeedsListener feedsListener) {
        parent = feedsListener;
    }

    public void onStart() {
    }

    public void onComplete(Object response) {
        mergeFeeds((FeedsResponse) response);
    }

    public void mergeFeeds(FeedsResponse response) {
        // On error the refreshed pinned list stays, and nextPageUrl keeps its earlier value.
        if (response.errCode == 0) {
            ArrayList<FeedItem> realtimeFeeds = (ArrayList) response.result;
            parent.fragment.nextPageUrl = response.nextPageUrl;
            if (realtimeFeeds.size() > 0) {
                for (int i = 0; i < realtimeFeeds.size(); i++) {
                    // The equality check keeps a feed that is both pinned and real-time from
                    // showing twice. With pinned P and fetched P and Q, only Q is appended.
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
