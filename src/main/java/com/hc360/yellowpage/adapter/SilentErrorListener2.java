/*
 * Volley error listener whose onErrorResponse does nothing, whatever the error; it keeps a
 * CommentHistoryAdapter reference.
 */
package com.hc360.yellowpage.adapter;

import com.android.volley.VolleyError;

class SilentErrorListener2 implements com.android.volley.Response.ErrorListener {
    final CommentHistoryAdapter owner;

    SilentErrorListener2(CommentHistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
