/*
 * Opens the feed author's CommunityHomepageActivity from the feed detail screen in a new task. It
 * passes the creator's id as uid, the creator's sourceUid under both sourceid and phone, and the
 * follow state as islike.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

class FeeddetailAuthorProfileListener implements View.OnClickListener {

    final FeeddetailActivity activity;

    FeeddetailAuthorProfileListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommunityHomepageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid",activity.feedItem.creator.id);
        intent.putExtra("sourceid",activity.feedItem.creator.sourceUid);
        intent.putExtra("phone",activity.feedItem.creator.sourceUid);

        intent.putExtra("islike",activity.feedItem.creator.isFollowed);
        activity.startActivity(intent);
    }
}
