/*
 * Error callback for saving a comment: any Volley error, whatever its type, shows the toast
 * "保存评论失败！" and the screen stays open.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class CommentSaveErrorListener implements Response.ErrorListener {
    final QuestionCommentActivity activity;

    CommentSaveErrorListener(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastHelper.getInstance().show("保存评论失败！");
    }
}
