/*
 * Handles the reply to a cancel-favorite request. When errCode is 0, it shows a toast and clears
 * isCollected on the feed item of the detail activity, which it reaches through host.parent.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

class CancelCollectListener extends Listeners.SimpleFetchListener {
	final FeeddetailCancelFavoriteSheetListener host;

	CancelCollectListener(FeeddetailCancelFavoriteSheetListener host) {
		this.host = host;
	}

	@Override
	public void onComplete(Object o) {
		onCollectCanceled((SimpleResponse) o);
	}

	public void onCollectCanceled(SimpleResponse s) {

		if (s.errCode != 0) {
			return;
		}
		ToastHelper.getInstance().show("取消收藏成功");
		// This runs only when the response's errCode reports success.
		host.parent.activity.feedItem.isCollected = false;

	}
}
