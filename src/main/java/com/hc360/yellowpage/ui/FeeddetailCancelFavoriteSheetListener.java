/*
 * Action-sheet item handler that asks the community SDK to remove the current feed, identified by
 * feedId, from favorites. CancelCollectListener receives the outcome.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.ActionSheetDialog;

class FeeddetailCancelFavoriteSheetListener implements ActionSheetDialog.OnSheetItemClickListener {

    final FeeddetailMoreClickListener parent;

    FeeddetailCancelFavoriteSheetListener(FeeddetailMoreClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(int which) {
        parent.activity.communitySdk.cancelFavoriteFeed(parent.activity.feedId, new CancelCollectListener(this));
    }
}
