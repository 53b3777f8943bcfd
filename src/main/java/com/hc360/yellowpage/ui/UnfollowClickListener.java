/*
 * Click handler that asks the community SDK to unfollow the feed creator; UnfollowResponseListener
 * restores the follow button when the reply arrives.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class UnfollowClickListener implements View.OnClickListener {
	final FeeddetailActivity activity;

	UnfollowClickListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.communitySdk.cancelFollowUser(
				activity.feedItem.creator, new UnfollowResponseListener(this));
	}
}
