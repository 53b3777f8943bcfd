/*
 * Volley error listener for CommentActivity with an empty callback, so a failed request changes
 * nothing on screen.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentIgnoreErrorListener implements Response.ErrorListener {
    private final CommentActivity activity;

    CommentIgnoreErrorListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {

    }
}
