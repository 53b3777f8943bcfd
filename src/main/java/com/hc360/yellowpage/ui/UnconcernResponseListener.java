/*
 * Handles the server's reply to an unfollow request. On code 200 it restores the follow button's
 * original text, background and text color, lowers the follow count and marks the question as not
 * followed.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.text.TextUtils;

import com.hc360.yellowpage.R;

import org.json.JSONObject;

class UnconcernResponseListener implements com.android.volley.Response.Listener<String> {
    final SolveQuestionDetail detail;

    UnconcernResponseListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onResponse(String response) {
        handleUnconcernResponse(response);
    }

    public void handleUnconcernResponse(String response) {
        JSONObject result;
        try {
            // Empty bodies, other codes and JSON errors leave the button and the count as they
            // were; errors are only logged.
            if (!TextUtils.isEmpty(response)) {
                result = new JSONObject(response);
                int code = result.getInt("code");
                if (code == 200) {
                    detail.focusView.setText("+ 关注问题");
                    detail.focusView.setBackgroundResource(R.drawable.all_edittext_bg);
                    detail.focusView.setTextColor(Color.parseColor("#f38a35"));
                    // The count drops before the label is rewritten, e.g. 5 becomes "4人关注".
                    // Setting isConcern to 0 sends the next click down the follow path.
                    detail.question.setConcernCnt(detail.question.getConcernCnt() - 1);
                    detail.timeView.setText(detail.question.getConcernCnt() + "人关注");
                    detail.question.setIsConcern(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
