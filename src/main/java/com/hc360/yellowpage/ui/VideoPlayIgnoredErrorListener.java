/*
 * Volley error callback for the play screen that discards every error, so a failed request changes
 * nothing and shows nothing.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VideoPlayIgnoredErrorListener implements Response.ErrorListener {
    final VideoPlayActivity activity;

    VideoPlayIgnoredErrorListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
