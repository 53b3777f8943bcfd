/*
 * Volley error listener that ignores every error; it only holds a CommentHistoryAdapter.
 */
package com.hc360.yellowpage.adapter;

import com.android.volley.VolleyError;

class NoopErrorListener2 implements com.android.volley.Response.ErrorListener {
    final CommentHistoryAdapter owner;

    NoopErrorListener2(CommentHistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
