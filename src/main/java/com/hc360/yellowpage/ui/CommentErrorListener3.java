/*
 * Volley error callback for requests made by SolveQuestionCommentActivity; it keeps the activity
 * reference but silently ignores every failure.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class CommentErrorListener3 implements com.android.volley.Response.ErrorListener {
    final SolveQuestionCommentActivity activity;

    CommentErrorListener3(SolveQuestionCommentActivity commentActivity) {
        activity = commentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
