/*
 * Callback for the confirm dialog shown before a reply is deleted. Only the positive button acts:
 * it hands the question id, the reply id and the row position to the detail screen's sendPraise.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ConnectUtils;

class DeleteConfirmCallback implements ConnectUtils.DialogCallback {
    final DeleteReplyClickListener listener;

    DeleteConfirmCallback(DeleteReplyClickListener deleteReplyClickListener) {
        listener = deleteReplyClickListener;
    }

    @Override
    public String getMessage() {
        return "        确定删除回复！！！           ";
    }

    @Override
    public void onPositive() {
        listener.holder.questionDetail.sendPraise(listener.holder.questionDetail.questionId, listener.bean.getReplyid(), listener.dialog.getPosition());
    }

    @Override
    public void onNegative() {
    }
}
