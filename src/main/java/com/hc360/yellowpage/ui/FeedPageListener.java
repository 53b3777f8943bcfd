/*
 * When errCode is 0, loads a page of feeds into CommunityHomepageActivity. It stores the next-page
 * cursor, keeps the page in feeds, appends its items to feedItems and refreshes the adapter. A
 * non-zero errCode changes nothing.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

class FeedPageListener implements Listeners.FetchListener<FeedsResponse> {

    final CommunityHomepageActivity activity;

    FeedPageListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(FeedsResponse response) {
        handleFeedPage(response);
    }

    @Override
    public void onStart() {

    }

    public void handleFeedPage(FeedsResponse response) {
        if (response.errCode == 0) {
            activity.nextPageCursor = response.nextPageUrl;
            // feeds holds only the latest page, while feedItems accumulates every page.
            activity.feeds = response.result;
            // An empty or null page still replaces feeds and the cursor but adds nothing and skips
            // the adapter refresh.
            if (activity.feeds != null && activity.feeds.size() > 0) {
                activity.feedItems.addAll(activity.feeds);
                activity.homeAdapter.notifyDataSetChanged();
            }
        }
    }
}
