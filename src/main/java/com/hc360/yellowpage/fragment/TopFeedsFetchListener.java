/*
 * Handles the pinned-feed result of the first load and chooses the follow-up real-time listener.
 * It uses the merge listener when pinned feeds were prepended, and the backup listener when there
 * were none.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class TopFeedsFetchListener implements Listeners.FetchListener {
    final HotCommunityFragment2 fragment;

    TopFeedsFetchListener(HotCommunityFragment2 hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    public void onStart() {
    }

    public void onComplete(Object response) {
        handleTopFeeds((FeedsResponse) response);
    }

    public void handleTopFeeds(FeedsResponse response) {
        fragment.topFeeds = (ArrayList) response.result;
        // pinned feeds first, then the real-time feed is appended
        if (fragment.topFeeds.size() > 0) {
            fragment.feedItems.addAll(0, fragment.topFeeds);
            fragment.feedAdapter.notifyDataSetChanged();
            // With pinned feeds shown, the refresh indicator ends now instead of waiting for the
            // real-time fetch.
            fragment.recyclerView.refreshComplete();
            fragment.communitySdk.fetchRealTimeFeed(new RealTimeFeedMergeListener(this));
        } else {
            // Without pinned feeds, the indicator stays active until a real-time result with items
            // arrives.
            fragment.communitySdk.fetchRealTimeFeed(new RealTimeFeedBackupListener(this));
        }
    }
}
