package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network errors are only logged. Unlike the response path, this does not stop loading.
 */
class SoundEvaluateErrorListener implements Response.ErrorListener {
    final SoundEvaluateActivity activity;

    SoundEvaluateErrorListener(SoundEvaluateActivity soundEvaluateActivity) {
        activity = soundEvaluateActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", String.valueOf(volleyError.getMessage()));
    }
}
