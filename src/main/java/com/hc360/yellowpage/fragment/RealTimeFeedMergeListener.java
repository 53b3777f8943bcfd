/*
 * Runs after a non-empty pinned-feed fetch. The pinned items are already at the top, so this
 * appends real-time feeds behind them and stores the next-page URL for load-more.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class RealTimeFeedMergeListener implements Listeners.FetchListener {
    final TopFeedsFetchListener parent;

    RealTimeFeedMergeListener(TopFeedsFetchListener feedsFetchListener) {
        parent = feedsFetchListener;
    }

    public void onStart() {
    }

    public void onComplete(Object response) {
        mergeFeeds((FeedsResponse) response);
    }

    public void mergeFeeds(FeedsResponse response) {
        // On a non-zero errCode nothing changes, so after a first load nextPageUrl stays null and
        // load-more shows the end-of-list toast.
        if (response.errCode == 0) {
            ArrayList<FeedItem> realtimeFeeds = (ArrayList) response.result;
            parent.fragment.nextPageUrl = response.nextPageUrl;
            if (realtimeFeeds.size() > 0) {
                // append only feeds not already listed
                for (int i = 0; i < realtimeFeeds.size(); i++) {
                    if (!parent.fragment.feedItems.contains(realtimeFeeds.get(i))) {
                        parent.fragment.feedItems.add(realtimeFeeds.get(i));
                    }
                }
                parent.fragment.feedAdapter.notifyDataSetChanged();
                // This repeats the refreshComplete call made once the pinned feeds were shown, and
                // runs only when real-time items arrived.
                parent.fragment.recyclerView.refreshComplete();
            }
        }
    }
}
