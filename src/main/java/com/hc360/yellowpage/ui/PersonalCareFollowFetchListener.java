/*
 * Handles a feed fetch whose items are appended. A non-empty result is added to the activity's
 * feeds and shown, while an empty result shows a no-more-data toast. onStart does nothing and
 * onComplete delegates to onFeedsLoaded.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class PersonalCareFollowFetchListener implements Listeners.FetchListener<FeedsResponse> {
    final PersonalCareFollowActivity activity;
    PersonalCareFollowFetchListener(PersonalCareFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(FeedsResponse response) {
        this.onFeedsLoaded(response);
    }

    public void onFeedsLoaded(FeedsResponse response) {
        ArrayList<FeedItem> result = (ArrayList<FeedItem>) response.result;
        // Load-more is ended first, whatever the result, so the footer indicator stops even when
        // nothing new arrives.
        activity.feedList.loadMoreComplete();
        if (result.size() > 0) {
            activity.feeds.addAll(result);
            activity.adapter.notifyDataSetChanged();
            // refreshComplete is called only when items arrived.
            activity.feedList.refreshComplete();
        } else {
            ToastHelper.getInstance().show("已没有最新数据");
        }

    }
}
