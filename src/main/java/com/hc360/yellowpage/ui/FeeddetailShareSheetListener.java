/*
 * Share item for the owner's action sheet. It picks a preview image, stores it in the activity's
 * shareImageUrl, and then shares the feed's link with the feed text passed in both text slots.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.view.ActionSheetDialog;

class FeeddetailShareSheetListener implements ActionSheetDialog.OnSheetItemClickListener {

    final FeeddetailMoreClickListener parent;

    FeeddetailShareSheetListener(FeeddetailMoreClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(int which) {
        // The first image's middle-size URL is preferred, and a feed with no images uses the
        // author's icon instead.
        if (parent.activity.feedItem.imageUrls != null && parent.activity.feedItem.imageUrls.size() > 0) {
            parent.activity.shareImageUrl = parent.activity.feedItem.imageUrls.get(0).middleImageUrl;
        } else {
            parent.activity.shareImageUrl = parent.activity.feedItem.creator.iconUrl;
        }
        AppUtils.shareLink(parent.activity.feedItem.shareLink, parent.activity.feedItem.text, parent.activity.feedItem.text, parent.activity, parent.activity.shareImageUrl);
    }
}
