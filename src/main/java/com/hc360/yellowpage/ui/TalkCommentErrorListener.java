/*
 * Shows a save-failed toast when the talk-reply request fails at the network level. Nothing else
 * changes, so the dialog stays open with its text for another try.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class TalkCommentErrorListener implements Response.ErrorListener {
    final CommentDialogFragment fragment;

    TalkCommentErrorListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastHelper.getInstance().show("保存回复失败！");
    }
}
