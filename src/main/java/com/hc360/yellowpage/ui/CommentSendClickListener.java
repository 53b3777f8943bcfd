/*
 * Handles the send button of CommentDialogFragment. Empty input shows a toast. Otherwise the
 * fragment's commentType picks submitCourseComment or submitTalkComment, and a null or
 * unrecognised type sends nothing.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.utils.ToastHelper;

class CommentSendClickListener implements View.OnClickListener {
    final CommentDialogFragment dialog;

    CommentSendClickListener(CommentDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(dialog.contentEdit.getText().toString())) {
            ToastHelper.getInstance().show("输入内容为空奥");
        } else {
            // equals is called on the literal, so a null commentType simply fails both
            // comparisons.
            if ("courseComment".equals(dialog.commentType)) {
                dialog.submitCourseComment();
            } else if ("talkComment".equals(dialog.commentType)) {
                dialog.submitTalkComment();
            }
        }
    }
}
