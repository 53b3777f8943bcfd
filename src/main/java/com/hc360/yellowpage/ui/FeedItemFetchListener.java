/*
 * Receives the feed detail fetch for FeeddetailActivity, stores the returned item and asks the
 * activity to bind it. A nonzero errCode leaves feedItem and the screen unchanged.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

class FeedItemFetchListener implements Listeners.FetchListener {
	final FeeddetailActivity activity;

	FeedItemFetchListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object o) {
		onFeedLoaded((FeedItemResponse) o);
	}

	public void onFeedLoaded(FeedItemResponse feedItemResponse) {
		if (feedItemResponse.errCode == 0) {
			activity.feedItem = feedItemResponse.result;
			activity.bindFeedData();
		}
	}

	@Override
	public void onStart() {
	}
}
