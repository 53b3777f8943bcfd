/*
 * Error callback for saving a comment that shows "保存评论失败！" for every Volley error and leaves the
 * screen open for another try.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class CommentSaveErrorToastListener implements Response.ErrorListener {
    final QuestionCommentActivity activity;

    CommentSaveErrorToastListener(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastHelper.getInstance().show("保存评论失败！");
    }
}
