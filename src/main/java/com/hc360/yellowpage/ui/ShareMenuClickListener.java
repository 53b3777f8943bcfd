/*
 * Sheet-menu handler that passes the feed's shareLink, its text twice, the activity and
 * shareImageUrl to AppUtils.shareLink, the same call ShareItemClickListener makes.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.view.ActionSheetDialog;

class ShareMenuClickListener implements ActionSheetDialog.OnSheetItemClickListener {
	final FeeddetailMoreClickListener host;

	ShareMenuClickListener(FeeddetailMoreClickListener host) {
		this.host = host;
	}

	@Override
	public void onItemClick(int which) {
		AppUtils.shareLink(host.activity.feedItem.shareLink,
				host.activity.feedItem.text, host.activity.feedItem.text,
				host.activity, host.activity.shareImageUrl);
	}
}
