/*
 * Volley error callback for a request made by AudioPlayActivity; it keeps the activity but ignores
 * every error, leaving the screen unchanged.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AudioCommentErrorListener implements Response.ErrorListener {
    final AudioPlayActivity activity;

    AudioCommentErrorListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
