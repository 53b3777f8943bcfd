/*
 * Click handler that passes the screen's current feedItem to the activity's toggleLike.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class FeeddetailRefreshListener implements View.OnClickListener {

    final FeeddetailActivity activity;

    FeeddetailRefreshListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleLike(activity.feedItem);
    }
}
