/*
 * Handles the reply to a favorite request. When errCode is 0, it shows a success toast and marks
 * the feed item collected on the activity reached through host.host; any other code is ignored
 * without notice.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

class FavoriteListener extends Listeners.SimpleFetchListener {
	final FavoriteItemClickListener host;

	FavoriteListener(FavoriteItemClickListener host) {
		this.host = host;
	}

	@Override
	public void onComplete(Object o) {
		onFavoriteSuccess((SimpleResponse) o);
	}

	public void onFavoriteSuccess(SimpleResponse s) {

		if (s.errCode != 0) {
			return;
		}
		ToastHelper.getInstance().show("收藏成功");
		// This runs only when the response's errCode reports success.
		host.host.activity.feedItem.isCollected = true;

	}
}
