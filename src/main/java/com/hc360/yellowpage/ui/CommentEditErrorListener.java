/*
 * Logs the message of a failed CommentActivity request and nothing else. String.valueOf makes a
 * null message log as the text "null", and the user sees no feedback.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentEditErrorListener implements Response.ErrorListener {
    final CommentActivity activity;

    CommentEditErrorListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", String.valueOf(error.getMessage()));
    }
}
