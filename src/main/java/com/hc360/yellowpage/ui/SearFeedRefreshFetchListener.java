/*
 * Handles a pull-to-refresh reply for the search feeds. A non-empty result replaces the whole feed
 * list, while an empty one keeps the old items; either way the refresh indicator is ended.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class SearFeedRefreshFetchListener extends Listeners.SimpleFetchListener {
    final SearFeedLayout layout;

    SearFeedRefreshFetchListener(SearFeedLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onComplete(Object response) {
        this.onFeedsRefreshed((FeedsResponse) response);
    }

    public void onFeedsRefreshed(FeedsResponse response) {
        ArrayList<FeedItem> result = (ArrayList) response.result;
        // The cursor is taken even from an empty result, so load-more follows whatever next page
        // the latest reply names.
        this.layout.nextPageCursor = response.nextPageUrl;
        if (result.size() > 0) {
            this.layout.feeds.clear();
            this.layout.feeds.addAll(result);
            this.layout.feedAdapter.notifyDataSetChanged();
            layout.feedList.refreshComplete();
        } else {
            layout.feedList.refreshComplete();
        }

    }
}
