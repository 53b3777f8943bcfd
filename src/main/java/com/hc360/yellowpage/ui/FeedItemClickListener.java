/*
 * Opens FeeddetailActivity for the tapped feed, passing its id and list index. Request code 200
 * lets the activity's result handler recognise the return.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.FeedAdapter;

class FeedItemClickListener implements FeedAdapter.OnFeedItemClickListener {

    final CommunityHomepageActivity activity;

    FeedItemClickListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, FeeddetailActivity.class);
        // Adapter positions run two ahead of feedItems, so position 2 maps to feedItems[0]. The
        // same adjusted index is sent as "position".
        intent.putExtra("id", activity.feedItems.get(position - 2).id);
        intent.putExtra("position", position - 2);
        activity.startActivityForResult(intent, 200);
    }
}
