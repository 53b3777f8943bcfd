/*
 * Click handler that sends a follow request for the feed creator through the community SDK;
 * FollowResponseListener updates the button when the reply arrives.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
	final FeeddetailActivity activity;

	FollowClickListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.communitySdk.followUser(activity.feedItem.creator,
				new FollowResponseListener(this));
	}

}
