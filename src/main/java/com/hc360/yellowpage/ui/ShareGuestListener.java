/*
 * Action-sheet handler for the share item shown to users who did not write the question. It shares
 * a link built from the question id in audioUrl, together with the question title and the author's
 * header image.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.view.ActionSheetDialog;

class ShareGuestListener implements ActionSheetDialog.OnSheetItemClickListener {
    final ShareMenuClickListener2 owner;

    ShareGuestListener(ShareMenuClickListener2 onClickListener) {
        owner = onClickListener;
    }

    @Override
    public void onItemClick(int index) {
        AppUtils.shareLink("http://share.example/page/114/person/phoneShare/courseShare.html?questionid=" + owner.detail.audioUrl,
                "你的好友邀请你回答:", owner.detail.question.getTitle(), owner.detail, owner.detail.question.getUser().getHeaderimg());
    }
}
