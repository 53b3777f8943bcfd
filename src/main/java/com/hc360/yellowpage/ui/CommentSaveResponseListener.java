/*
 * Handles the reply to a comment save: JSON code 200 shows "评论成功" and closes the screen, while any
 * other code or a body that fails to parse shows "保存评论失败！".
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class CommentSaveResponseListener implements Response.Listener {
    final QuestionCommentActivity activity;

    CommentSaveResponseListener(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSaveResult((String) response);
    }

    public void handleSaveResult(String result) {
        try {
            // A null or empty body is skipped with no toast, unlike a malformed one.
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    ToastHelper.getInstance().show("评论成功");
                    activity.finish();
                    // Returning here keeps the failure toast below from also showing after a
                    // success.
                    return;
                }
                ToastHelper.getInstance().show("保存评论失败！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.getInstance().show("保存评论失败！");
        }
    }
}
