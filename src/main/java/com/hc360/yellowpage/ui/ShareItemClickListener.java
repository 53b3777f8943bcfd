/*
 * Action-sheet item handler that calls AppUtils.shareLink with the current feed's share link, the
 * feed text as both the second and third arguments, the activity, and the activity's
 * shareImageUrl.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.view.ActionSheetDialog;

class ShareItemClickListener implements ActionSheetDialog.OnSheetItemClickListener {
	final FeeddetailMoreClickListener host;

	ShareItemClickListener(FeeddetailMoreClickListener host) {
		this.host = host;
	}

	@Override
	public void onItemClick(int which) {
		AppUtils.shareLink(host.activity.feedItem.shareLink,
				host.activity.feedItem.text, host.activity.feedItem.text,
				host.activity, host.activity.shareImageUrl);
	}
}
