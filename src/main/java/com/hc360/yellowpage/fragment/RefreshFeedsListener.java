/*
 * Handles the pinned-feed result of a pull-to-refresh and picks which real-time listener finishes
 * the job. With pinned feeds, the list is replaced by them and real-time items are merged after
 * them. Without any, the empty-result listener rebuilds the list from the real-time feed alone.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class RefreshFeedsListener implements Listeners.FetchListener {
    final HotCommunityFragment2 fragment;

    RefreshFeedsListener(HotCommunityFragment2 hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    public void onStart() {
    }

    public void onComplete(Object response) {
        handleRefreshedFeeds((FeedsResponse) response);
    }

    public void handleRefreshedFeeds(FeedsResponse response) {
        fragment.topFeeds = (ArrayList) response.result;
        if (fragment.topFeeds.size() > 0) {
            // The list is cleared before adding, so a refresh replaces earlier items rather than
            // duplicating them.
            fragment.feedItems.clear();
            fragment.feedItems.addAll(0, fragment.topFeeds);
            fragment.feedAdapter.notifyDataSetChanged();
            fragment.recyclerView.refreshComplete();
            fragment.communitySdk.fetchRealTimeFeed(new RefreshRealTimeFeedListener(this));
        } else {
            fragment.communitySdk.fetchRealTimeFeed(new RefreshEmptyFeedListener(this));
        }
    }
}
