/*
 * Receives the first page of followed feeds requested by refreshLoginState, appends it to the
 * fragment's list and saves the next-page URL for load-more.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class FollowedFeedsFetchListener implements Listeners.FetchListener<FeedsResponse> {
    final HotCommunityFragment fragment;

    FollowedFeedsFetchListener(HotCommunityFragment hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(FeedsResponse response) {
        onFeedsFetched(response);
    }

    public void onFeedsFetched(FeedsResponse response) {
        ArrayList<FeedItem> values = (ArrayList<FeedItem>) response.result;
        // Stored even when the page is empty; a null value here stops further load-more fetches.
        fragment.nextPageUrl = response.nextPageUrl;
        if (values.size() > 0) {
            // Appends rather than replaces; callers that want a fresh list clear feeds first.
            fragment.feeds.addAll(values);
            fragment.feedAdapter.notifyDataSetChanged();
            fragment.recyclerView.refreshComplete();
        } else {
            ToastHelper.getInstance().show("已没有最新数据");
            fragment.recyclerView.refreshComplete();
        }
    }
}
