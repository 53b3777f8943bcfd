/*
 * Handles the server reply to a saved comment that answers someone: on JSON code 200 it sends a
 * reply notification to the target user, shows "评论成功" and closes the screen, while other codes and
 * parse failures show "保存评论失败！".
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class CommentReplyResponseListener implements Response.Listener {
    final QuestionCommentActivity activity;
    /**
     * Passed through unchanged as the seventh argument of sendMarchingMessage.
     */
    final String replyTarget;

    CommentReplyResponseListener(QuestionCommentActivity activity, String replyTarget) {
        this.activity = activity;
        this.replyTarget = replyTarget;
    }

    @Override
    public void onResponse(Object response) {
        handleReplyResult((String) response);
    }

    public void handleReplyResult(String result) {
        try {
            // A null or empty body skips everything and shows no toast.
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    // The notification text is read from the editor here, and a missing "objectid"
                    // extra becomes the string "null" through the + "" concatenation.
                    ConnectUtils.sendMarchingMessage(activity.getIntent().getStringExtra("toUserid"), null, "企业114消息", "企业114回复信息",
                            activity.editText.getEditText().getText().toString(),
                            activity.getIntent().getStringExtra("objectid") + "", replyTarget, "7");
                    ToastHelper.getInstance().show("评论成功");
                    activity.finish();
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
