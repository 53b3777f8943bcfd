/*
 * Appends a fetched page of feeds to the search feed list and stores the next-page cursor that the
 * response carries. The load-more footer is ended first in every case. Refresh is ended only when
 * items arrived, and an empty page shows a no-more-data toast.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.hc360.yellowpage.utils.ToastHelper;

import java.util.ArrayList;

class SearFeedFetchListener implements Listeners.FetchListener {
    final SearFeedLayout layout;

    SearFeedFetchListener(SearFeedLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onComplete(Object response) {
        this.onFeedsFetched((FeedsResponse) response);
    }

    @Override
    public void onStart() {

    }

    public void onFeedsFetched(FeedsResponse response) {
        ArrayList<FeedItem> result = (ArrayList) response.result;

        this.layout.feedList.loadMoreComplete();
        // A null cursor here makes the paging listener refuse further load-more requests.
        this.layout.nextPageCursor = response.nextPageUrl;
        if (result.size() > 0) {
            this.layout.feeds.addAll(result);
            this.layout.feedAdapter.notifyDataSetChanged();
            layout.feedList.refreshComplete();
        } else {
            ToastHelper.getInstance().show("已没有最新数据");
        }

    }
}
