/*
 * Volley error callback holding an AudioPlayActivity; its handler is empty, so a failed request
 * produces no message, retry or view change.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AudioDetailErrorListener implements Response.ErrorListener {
    final AudioPlayActivity activity;

    AudioDetailErrorListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
