/*
 * Parses the question-detail response with Gson, stores the question on the detail screen and
 * binds it to the views.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.Gson;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.ToastHelper;

class DetailResponseListener implements com.android.volley.Response.Listener<String> {
    final SolveQuestionDetail detail;

    DetailResponseListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onResponse(String response) {
        handleDetailResponse(response);
    }

    public void handleDetailResponse(String response) {
        try {
            // The progress indicator is hidden first, so it goes away even when parsing fails.
            detail.hideHudProgress();
            ShowMessageEntity entity = new Gson().fromJson(response, ShowMessageEntity.class);
            detail.question = entity.getMsgBody();
            // audioUrl holds the question id as text and is later appended to share links. Any
            // exception here, such as a missing message body, ends in the "没有数据！" toast.
            detail.audioUrl = "" + detail.question.getId();
            detail.bindQuestion();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.getInstance().show("没有数据！");
        }
    }
}
