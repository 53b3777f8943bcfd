/*
 * Volley error callback paired with FeedCommentResponseListener; it keeps the owning fragment and,
 * on failure, changes no screen state or data.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FeedCommentErrorListener implements Response.ErrorListener {

    final CommunityFragment owner;

    FeedCommentErrorListener(CommunityFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }

}
