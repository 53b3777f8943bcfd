/*
 * Click handler that finishes FeeddetailActivity, closing the feed detail screen without setting a
 * result.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class FeeddetailCloseListener implements View.OnClickListener {

    final FeeddetailActivity activity;

    FeeddetailCloseListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
