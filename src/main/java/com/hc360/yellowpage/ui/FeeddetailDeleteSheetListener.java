/*
 * Action-sheet item for the feed's owner that asks the community SDK to delete the feed by feedId.
 * FeeddetailDeleteListener handles the result.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.ActionSheetDialog;

class FeeddetailDeleteSheetListener implements ActionSheetDialog.OnSheetItemClickListener {

    final FeeddetailMoreClickListener parent;

    FeeddetailDeleteSheetListener(FeeddetailMoreClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(int which) {
        parent.activity.communitySdk.deleteFeed(parent.activity.feedId, new FeeddetailDeleteListener(this));
    }
}
