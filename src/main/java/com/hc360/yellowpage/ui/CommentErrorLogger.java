/*
 * Error callback for the question comment screen that writes the Volley error's message to the log
 * under tag "TAG" and changes nothing else.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorLogger implements Response.ErrorListener {
    final QuestionCommentActivity activity;

    CommentErrorLogger(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "" + error.getMessage());
    }
}
