/*
 * Handles a pull-to-refresh reload for HotCommunityFragment by replacing the shared feeds with the
 * returned page and storing its next-page URL.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class RefreshFeedsFetchListener implements Listeners.FetchListener<FeedsResponse> {
    final HotCommunityFragment fragment;

    RefreshFeedsFetchListener(HotCommunityFragment hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(FeedsResponse feedsResponse) {
        onRefreshFetched(feedsResponse);
    }

    public void onRefreshFetched(FeedsResponse response) {
        ArrayList<FeedItem> values = (ArrayList<FeedItem>) response.result;
        fragment.nextPageUrl = response.nextPageUrl;
        // An empty reply keeps the current feeds rather than blanking the list; both branches call
        // refreshComplete to end the spinner.
        if (values.size() > 0) {
            // Cleared and refilled in place, because feeds is the instance that was given to the
            // adapter.
            fragment.feeds.clear();
            fragment.feeds.addAll(values);
            fragment.feedAdapter.notifyDataSetChanged();
            fragment.recyclerView.refreshComplete();
        } else {
            fragment.recyclerView.refreshComplete();
        }
    }
}
