/*
 * Handles the server's reply to a follow request. When the JSON body has code 200, it restyles the
 * follow button as followed, adds one to the question's follow count and rewrites the count label.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.text.TextUtils;

import com.hc360.yellowpage.R;

import org.json.JSONObject;

class ConcernResponseListener implements com.android.volley.Response.Listener<String> {
    final SolveQuestionDetail detail;

    ConcernResponseListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onResponse(String response) {
        handleConcernResponse(response);
    }

    public void handleConcernResponse(String response) {
        JSONObject result;
        try {
            // Empty responses and non-200 codes leave the screen untouched, and parse errors are
            // only logged.
            if (!TextUtils.isEmpty(response)) {
                result = new JSONObject(response);
                int code = result.getInt("code");
                if (code == 200) {
                    detail.focusView.setText("已关注问题");
                    detail.focusView.setTextColor(Color.parseColor("#d9d9d9"));
                    detail.focusView.setBackgroundResource(R.drawable.all_edittext_gray_edit);
                    // The count changes before the label is rewritten so the text shows the new
                    // value, e.g. 4 becomes "5人关注". Setting isConcern to 1 makes the next click
                    // take the unfollow path.
                    detail.question.setConcernCnt(detail.question.getConcernCnt() + 1);
                    detail.timeView.setText(detail.question.getConcernCnt() + "人关注");
                    detail.question.setIsConcern(1);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
