/*
 * Volley error callback for a request made from QuestionCommentActivity. It only logs the message,
 * so nothing on screen changes.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorListener2 implements Response.ErrorListener {
    final QuestionCommentActivity activity;

    CommentErrorListener2(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        // Adding "" to the message turns a null message into the text "null" in the log.
        Log.e("TAG", "" + e.getMessage());
    }
}
