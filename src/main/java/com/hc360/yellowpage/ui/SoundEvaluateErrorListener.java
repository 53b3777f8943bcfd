package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network errors are logged and end the refresh or load-more, as the response path does; a failed
 * load-more takes back the page that it counted on.
 */
class SoundEvaluateErrorListener implements Response.ErrorListener {
    final SoundEvaluateActivity activity;

    SoundEvaluateErrorListener(SoundEvaluateActivity soundEvaluateActivity) {
        activity = soundEvaluateActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", String.valueOf(volleyError.getMessage()));
        if (activity.page > 1) {
            activity.page--;
        }
        activity.stopLoading(1);
        activity.stopLoading(2);
    }
}
