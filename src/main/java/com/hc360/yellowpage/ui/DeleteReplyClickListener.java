/*
 * Delete button handler for one reply row. A click opens a select dialog on the question detail
 * screen. The DeleteConfirmCallback built here later reads this listener's holder, bean and row
 * helper, so those fields must stay valid until the user answers.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.ConnectUtils;

class DeleteReplyClickListener implements View.OnClickListener {
    final UserReplyAdapter holder;
    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;
    final com.joanzapata.android.BaseAdapterHelper dialog;

    DeleteReplyClickListener(UserReplyAdapter replyAdapterHolder, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean, com.joanzapata.android.BaseAdapterHelper confirmDialog) {
        holder = replyAdapterHolder;
        bean = userNreplysBean;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        ConnectUtils.showSelectDialog(holder.questionDetail, new DeleteConfirmCallback(this));
    }
}
