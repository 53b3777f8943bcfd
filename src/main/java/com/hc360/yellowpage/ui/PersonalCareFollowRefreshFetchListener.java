/*
 * Handles the result of a refresh fetch of feeds. It stores the next-page cursor, replaces the
 * activity's feed list when items arrived, and always ends the refresh indicator.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class PersonalCareFollowRefreshFetchListener implements Listeners.FetchListener<FeedsResponse> {
    final PersonalCareFollowActivity activity;
    PersonalCareFollowRefreshFetchListener(PersonalCareFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(FeedsResponse response) {
        this.onFeedsRefreshed(response);
    }

    @Override
    public void onStart() {
    }

    public void onFeedsRefreshed(FeedsResponse response) {
        ArrayList<FeedItem> result = (ArrayList<FeedItem>) response.result;
        // The cursor is updated before the size check, so an empty result still moves it.
        activity.cursor = response.nextPageUrl;
        // An empty result keeps the old feeds on screen rather than clearing them.
        if (result.size() > 0) {
            activity.feeds.clear();
            activity.feeds.addAll(result);
            activity.adapter.notifyDataSetChanged();
        }
        activity.feedList.refreshComplete();

    }
}
