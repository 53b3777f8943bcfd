/*
 * Error listener bound to AudioPlayActivity whose onErrorResponse does nothing, so any VolleyError
 * passed to it is silently dropped.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AudioPlayErrorListener implements Response.ErrorListener {
    final AudioPlayActivity activity;

    AudioPlayErrorListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
