/*
 * Click handler for the detail screen's share menu; it opens an ActionSheetDialog whose items
 * depend on whether the current user wrote the question. The author gets share and delete items,
 * handled by ShareOwnerListener and DeleteItemListener. Anyone else gets only a share item,
 * handled by ShareGuestListener. Each handler reaches the screen through this listener's detail
 * field.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.view.ActionSheetDialog;

class ShareMenuClickListener2 implements View.OnClickListener {
    final SolveQuestionDetail detail;

    ShareMenuClickListener2(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onClick(View view) {
        // No menu is shown until the question has loaded, because the item handlers read its title
        // and author.
        if (detail.question == null) {
            return;
        }

        // AppInfo.osVersion is parsed as the current user's id, so a non-numeric value throws here
        // before any dialog appears.
        if ((detail.question.getUserid() == Integer.parseInt(AppInfo.osVersion))) {

            new ActionSheetDialog(detail)
                    .createDialog()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue,
                            new ShareOwnerListener(this))
                    .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                            new DeleteItemListener(this)).show();

        } else {
            new ActionSheetDialog(detail)
                    .createDialog()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue,
                            new ShareGuestListener(this)).show();
        }


    }
}
