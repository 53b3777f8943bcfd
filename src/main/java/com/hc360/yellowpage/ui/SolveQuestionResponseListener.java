/*
 * Volley success listener that parses the question-comment JSON with Gson, stores its message body
 * as the activity's replies and redraws the reply list.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.SolveQuestionCommentEntity;
import com.hc360.yellowpage.utils.ToastHelper;

class SolveQuestionResponseListener implements Response.Listener {
    /**
     * Outer reference.
     */
    final SolveQuestionCommentActivity activity;

    SolveQuestionResponseListener(SolveQuestionCommentActivity solveQuestionCommentActivity) {
        activity = solveQuestionCommentActivity;
    }

    /**
     * 回复数据返回监听
     */
    @Override
    public void onResponse(Object response) {
        onQuestionCommentLoaded((String)response);
    }

    public void onQuestionCommentLoaded(String result) {
        try {
            // Called before parsing so that the loading view goes away even when parsing fails.
            activity.hideLoading();
            Gson gson = new Gson();
            SolveQuestionCommentEntity commentEntity = gson.fromJson(result, SolveQuestionCommentEntity.class);
            activity.replies = commentEntity.getMsgBody();
            activity.showReplyList();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.getInstance().show("没有数据！");
        }

    }
}
