/*
 * Appends the next page of community feeds to CommunityFragment's list when a load-more fetch
 * completes, and records the server's next-page URL for the following request.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class FeedLoadMoreListener implements Listeners.FetchListener {

    final CommunityFragment owner;

    FeedLoadMoreListener(CommunityFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object o) {
        FeedsResponse response = (FeedsResponse) o;
        handleLoadMoreFeeds(response);
    }

    public void handleLoadMoreFeeds(FeedsResponse response) {
        ArrayList<FeedItem> nextPageFeeds = (ArrayList<FeedItem>) response.result;
        // The load-more indicator is stopped first so it ends on both branches; nextPageUrl is
        // overwritten even when the page is empty.
        owner.recyclerView.loadMoreComplete();
        owner.nextPageUrl = response.nextPageUrl;
        if (nextPageFeeds.size() > 0) {
            owner.feeds.addAll(nextPageFeeds);
            owner.adapter.notifyDataSetChanged();
            owner.recyclerView.refreshComplete();
        } else {
            // On an empty page the list is left as it is, and a toast says there is no newer data.
            ToastHelper.getInstance().show("已没有最新数据");
        }
    }

    @Override
    public void onStart() {

    }

}
