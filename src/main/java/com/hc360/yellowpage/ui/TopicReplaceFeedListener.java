/*
 * Handles a first or refreshed page of topic feeds by replacing the activity's feed list with the
 * result and storing the next-page token.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class TopicReplaceFeedListener implements Listeners.FetchListener<FeedsResponse> {
    final TopicActivity activity;

    TopicReplaceFeedListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(FeedsResponse response) {
        replaceFeeds(response);
    }

    public void replaceFeeds(FeedsResponse response) {
        ArrayList<FeedItem> itemList = (ArrayList<FeedItem>) response.result;
        activity.nextPageToken = response.nextPageUrl;
        // An empty result keeps the old feeds instead of clearing them. Unlike the append path,
        // refreshComplete is not called here.
        if (itemList.size() > 0) {
            activity.feeds.clear();
            activity.feeds.addAll(itemList);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.loadMoreComplete();
        }
    }
}
