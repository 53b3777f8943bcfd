/*
 * Volley error listener for the question comment screen that ignores every error, so a failed
 * request brings no message, log entry or UI change.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 空错误处理
class SolveQuestionEmptyErrorListener implements Response.ErrorListener {
    /**
     * Outer reference.
     */
    final SolveQuestionCommentActivity activity;

    SolveQuestionEmptyErrorListener(SolveQuestionCommentActivity solveQuestionCommentActivity) {
        activity = solveQuestionCommentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
