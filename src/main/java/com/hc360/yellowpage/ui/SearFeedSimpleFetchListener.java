/*
 * Handles the first search feed fetch: results are appended and the feed tab shown, or with none
 * the tab is hidden. The next-page cursor is stored and the refresh indicator ended either way.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class SearFeedSimpleFetchListener extends Listeners.SimpleFetchListener {
    final SearFeedLayout layout;

    SearFeedSimpleFetchListener(SearFeedLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onComplete(Object response) {
        this.onFeedsFetched((FeedsResponse) response);
    }

    public void onFeedsFetched(FeedsResponse response) {
        ArrayList<FeedItem> result = (ArrayList) response.result;

        this.layout.nextPageCursor = response.nextPageUrl;
        if (result.size() > 0) {
            // Appends rather than replaces, so feeds must be cleared before a search starts, as
            // the search triggers do.
            this.layout.feeds.addAll(result);
            this.layout.feedAdapter.notifyDataSetChanged();
            this.layout.feedList.refreshComplete();
            this.layout.feedTab.setVisibility(View.VISIBLE);
        } else {
            this.layout.feedList.refreshComplete();
            this.layout.feedTab.setVisibility(View.GONE);
        }

    }
}
