/*
 * Handles the reply to a comment request: a non-empty body whose JSON code is 200 shows "评论成功" and
 * closes the screen.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class CommentResultListener3 implements Response.Listener {
    final QuestionCommentActivity activity;

    CommentResultListener3(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCommentResult((String) response);
    }

    public void handleCommentResult(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                // Any other code, an empty body or a parse error leaves the screen open without a
                // message, and parse errors only print a stack trace.
                if (code == 200) {
                    ToastHelper.getInstance().show("评论成功");
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
