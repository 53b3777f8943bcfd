/*
 * Logs a failed CommentActivity request under the tag "TAG". The string concatenation turns a null
 * error message into the text "null".
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorListener implements Response.ErrorListener {
    private final CommentActivity activity;

    CommentErrorListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage() + "");
    }
}
