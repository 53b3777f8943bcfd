/*
 * Action-sheet item handler that asks the community SDK to favorite the current feed by feedId;
 * FavoriteListener handles the reply.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.ActionSheetDialog;

class FavoriteItemClickListener implements ActionSheetDialog.OnSheetItemClickListener {
	final FeeddetailMoreClickListener host;

	FavoriteItemClickListener(FeeddetailMoreClickListener host) {
		this.host = host;
	}

	@Override
	public void onItemClick(int which) {

		host.activity.communitySdk.favoriteFeed(
				host.activity.feedId, new FavoriteListener(this));

	}
}
