/*
 * Builds the overflow action sheet on the feed detail screen, choosing the second item by who owns
 * the feed and whether it is saved. The owner, found by matching the creator id against the
 * signed-in community user, gets share and delete. Other users get share plus cancel-favorite when
 * isCollected is true, and share plus favorite otherwise. Each item gets its own listener holding
 * this object, and the listener reaches the activity through it.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.view.ActionSheetDialog;

class FeeddetailMoreClickListener implements View.OnClickListener {

    final FeeddetailActivity activity;

    FeeddetailMoreClickListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null feedItem or creator fails the owner check, so control falls to the non-owner
        // branches.
        if (activity.feedItem != null && activity.feedItem.creator != null && activity.feedItem.creator.id.equals(MyApplication.commUser.id)) {

            new ActionSheetDialog(activity).createDialog()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue, new FeeddetailShareSheetListener(this))
                    .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue, new FeeddetailDeleteSheetListener(this)).show();

        } else {
            // The null checks are repeated here, so a missing feed or creator always ends in the
            // share-and-favorite sheet.
            if (activity.feedItem != null && activity.feedItem.creator != null && activity.feedItem.isCollected) {
                new ActionSheetDialog(activity).createDialog()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue, new ShareItemClickListener(this))
                        .addSheetItem("取消收藏", ActionSheetDialog.SheetItemColor.Blue, new FeeddetailCancelFavoriteSheetListener(this)).show();
            } else {
                new ActionSheetDialog(activity).createDialog()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue, new ShareMenuClickListener(this))
                        .addSheetItem("收藏", ActionSheetDialog.SheetItemColor.Blue, new FavoriteItemClickListener(this)).show();

            }
        }
    }
}
