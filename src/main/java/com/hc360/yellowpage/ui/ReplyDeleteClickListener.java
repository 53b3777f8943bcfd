/*
 * Handles a tap on a reply's delete label by showing a confirm dialog, whose
 * ReplyDeleteDialogCallback reads the adapter, reply and row helper stored here.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.joanzapata.android.BaseAdapterHelper;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.ConnectUtils;

class ReplyDeleteClickListener implements View.OnClickListener {
    /**
     * Outer reference.
     */
    final SolveQuestionReplyAdapter adapter;

    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;
    /**
     * Kept so that the callback reads the row position when the user confirms, not when this
     * listener was built.
     */
    final BaseAdapterHelper holder;

    ReplyDeleteClickListener(SolveQuestionReplyAdapter solveQuestionReplyAdapter, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean, BaseAdapterHelper confirmDialog) {
        adapter = solveQuestionReplyAdapter;
        bean = userNreplysBean;
        holder = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        ConnectUtils.showSelectDialog(adapter.activity, new ReplyDeleteDialogCallback(this));
    }
}
