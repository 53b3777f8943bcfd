/*
 * Volley error listener for the question comment screen that only logs a network-failure line
 * under the tag "TAG" and leaves the loading state and UI as they are.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 回复数据错误监听
class SolveQuestionErrorListener implements Response.ErrorListener {
    /**
     * Outer reference.
     */
    final SolveQuestionCommentActivity activity;

    SolveQuestionErrorListener(SolveQuestionCommentActivity solveQuestionCommentActivity) {
        activity = solveQuestionCommentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "联网失败");
    }
}
