/*
 * Handles the server's reply to deleting one reply from the question detail list. position is the
 * adapter index captured when the delete was requested.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class DeleteCommentResponseListener implements com.android.volley.Response.Listener<String> {
    final SolveQuestionDetail detail;
    final int position;

    DeleteCommentResponseListener(SolveQuestionDetail solveQuestionDetail, int i) {
        detail = solveQuestionDetail;
        position = i;
    }

    @Override
    public void onResponse(String response) {
        handleDeleteCommentResponse(response);
    }

    public void handleDeleteCommentResponse(String response) {
        JSONObject result;
        try {
            if (!TextUtils.isEmpty(response)) {
                result = new JSONObject(response);
                int code = result.getInt("code");

                // Only code 200 removes the row. position is fixed at construction, so it must
                // still match the same row when the response arrives. The adapter is notified
                // after removal so the list redraws, and then a success toast is shown.
                if (code == 200) {
                    detail.replyAdapter.remove(position);
                    detail.replyAdapter.notifyDataSetChanged();
                    ToastHelper.getInstance().show("删除成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
