/*
 * Volley error handler for the speak history list. It logs a fixed message, stops the loading
 * indicator for the request type given at construction, and dismisses and clears the activity's
 * progressHud6 if one is set.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SpeakHistoryErrorListener implements Response.ErrorListener {
    final SpeakEvaluateActivity activity;
    final int requestType;

    SpeakHistoryErrorListener(SpeakEvaluateActivity speakEvaluateActivity, int i) {
        activity = speakEvaluateActivity;
        requestType = i;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", "联网失败");
        activity.stopLoading(requestType);
        if (activity.progressHud6 != null) {
            activity.progressHud6.dismiss();
            activity.progressHud6 = null;
        }
    }
}
