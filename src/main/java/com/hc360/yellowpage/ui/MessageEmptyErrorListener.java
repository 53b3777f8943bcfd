/*
 * Failure listener for a message activity request that ignores the error completely: no toast, log
 * or UI change.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MessageEmptyErrorListener implements Response.ErrorListener {
    private final MessageActivity activity;

    MessageEmptyErrorListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
