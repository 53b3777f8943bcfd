/*
 * Handles a further page of topic feeds. It ends the pull-refresh indicator, stores the next-page
 * token, and appends any returned items to the activity's feed list before refreshing the adapter.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class TopicAppendFeedListener implements Listeners.FetchListener<FeedsResponse> {
    final TopicActivity activity;

    TopicAppendFeedListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(FeedsResponse response) {
        appendFeeds(response);
    }

    public void appendFeeds(FeedsResponse response) {
        ArrayList<FeedItem> itemList = (ArrayList<FeedItem>) response.result;
        activity.recyclerView.refreshComplete();
        // The token is saved even for an empty page, so the next load uses whatever the server
        // returned.
        activity.nextPageToken = response.nextPageUrl;
        // On an empty page loadMoreComplete is not called.
        if (itemList.size() > 0) {
            activity.feeds.addAll(itemList);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.loadMoreComplete();
        }
    }
}
