/*
 * Action-sheet handler for the author's share item. It builds the same link from audioUrl that the
 * guest handler uses, and passes the question title, the detail screen as context and the author's
 * header image.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.view.ActionSheetDialog;

class ShareOwnerListener implements ActionSheetDialog.OnSheetItemClickListener {
    final ShareMenuClickListener2 owner;

    ShareOwnerListener(ShareMenuClickListener2 onClickListener) {
        owner = onClickListener;
    }

    @Override
    public void onItemClick(int index) {


        AppUtils.shareLink("http://share.example/page/114/person/phoneShare/courseShare.html?questionid=" + owner.detail.audioUrl,
                "你的好友邀请你回答:", owner.detail.question.getTitle(), owner.detail, owner.detail.question.getUser().getHeaderimg());


    }
}
