/*
 * Adds a fetched page of community feeds to CommunityHomepageActivity. It stops the load-more
 * footer and stores the next-page cursor that CommunityRefreshListener checks. It then either
 * appends the items and refreshes the adapter, or tells the user there is nothing newer.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class CommunityFeedsListener implements Listeners.FetchListener<FeedsResponse> {
    final CommunityHomepageActivity activity;

    CommunityFeedsListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(FeedsResponse response) {
        handleFeeds(response);
    }

    @Override
    public void onStart() {
    }

    public void handleFeeds(FeedsResponse response) {
        ArrayList<FeedItem> resp = (ArrayList<FeedItem>) response.result;
        activity.recyclerView.loadMoreComplete();
        // The cursor is stored even for an empty page. A null cursor makes later load-more
        // gestures stop at a toast instead of fetching.
        activity.nextPageCursor = response.nextPageUrl;
        if (resp.size() > 0) {
            activity.feedItems.addAll(resp);
            activity.homeAdapter.notifyDataSetChanged();
            activity.recyclerView.refreshComplete();
        } else {
            ToastHelper.getInstance().show("已没有最新数据");
        }
    }
}
