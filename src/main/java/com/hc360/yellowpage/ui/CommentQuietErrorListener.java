/*
 * Error callback for the question comment screen that ignores every Volley error, so a failed
 * request leaves the screen unchanged.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentQuietErrorListener implements Response.ErrorListener {
    final QuestionCommentActivity activity;

    CommentQuietErrorListener(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
