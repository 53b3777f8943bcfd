/*
 * Volley error callback for the user-center lookup started by FeeddetailChapterListener. A failed
 * lookup does nothing, so no comment screen opens.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class FeeddetailChapterErrorListener implements com.android.volley.Response.ErrorListener {

    final FeeddetailChapterListener listener;

    FeeddetailChapterErrorListener(FeeddetailChapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
