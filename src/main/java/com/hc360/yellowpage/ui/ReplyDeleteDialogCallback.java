/*
 * Confirm-dialog callback for deleting a reply: confirming passes the reply's link id, its reply
 * id and the current row position to the activity's sendPraise, and cancelling does nothing.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ConnectUtils;

class ReplyDeleteDialogCallback implements ConnectUtils.DialogCallback {
    final ReplyDeleteClickListener listener;

    ReplyDeleteDialogCallback(ReplyDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getMessage() {
        return "        确定删除回复！！！           ";
    }

    @Override
    public void onPositive() {
        listener.adapter.activity.sendPraise(listener.bean.getLinkid(), listener.bean.getReplyid(), listener.holder.getPosition());
    }

    @Override
    public void onNegative() {
    }
}
