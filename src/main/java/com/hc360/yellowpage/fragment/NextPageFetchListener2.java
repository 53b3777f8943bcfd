/*
 * Appends a fetched page of feeds to the fragment's list and records the URL of the page after it.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class NextPageFetchListener2 implements Listeners.FetchListener {
    final HotCommunityFragment2 fragment;

    NextPageFetchListener2(HotCommunityFragment2 hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    public void onStart() {
    }

    public void onComplete(Object response) {
        handleNextPage((FeedsResponse) response);
    }

    public void handleNextPage(FeedsResponse response) {
        ArrayList<FeedItem> nextPageFeeds = (ArrayList) response.result;
        // The load-more indicator is ended first, so it stops even when the page is empty.
        fragment.recyclerView.loadMoreComplete();
        // This is stored on every response. An empty value makes the next load-more show the
        // end-of-list toast.
        fragment.nextPageUrl = response.nextPageUrl;
        if (nextPageFeeds.size() > 0) {
            fragment.feedItems.addAll(nextPageFeeds);
            fragment.feedAdapter.notifyDataSetChanged();
            fragment.recyclerView.refreshComplete();
        } else {
            ToastHelper.getInstance().show("已没有最新数据");
        }
    }
}
