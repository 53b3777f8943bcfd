/*
 * Volley error callback holding a VideoPlayActivity that ignores every error, so the activity's
 * state and screen stay unchanged.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VideoChapterIgnoredErrorListener implements Response.ErrorListener {
    final VideoPlayActivity activity;

    VideoChapterIgnoredErrorListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
