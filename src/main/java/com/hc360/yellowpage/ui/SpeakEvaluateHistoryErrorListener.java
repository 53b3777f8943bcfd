package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network errors are logged and end the refresh or load-more, as the response path does.
 */
class SpeakEvaluateHistoryErrorListener implements Response.ErrorListener {
    final SpeakEvaluateHistoryActivity activity;

    SpeakEvaluateHistoryErrorListener(SpeakEvaluateHistoryActivity speakEvaluateHistoryActivity) {
        activity = speakEvaluateHistoryActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", String.valueOf(volleyError.getMessage()));
        activity.stopLoading(1);
        activity.stopLoading(2);
    }
}
