package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EvaluateErrorListener implements Response.ErrorListener {
    final QuestionEvaluateActivity activity;

    EvaluateErrorListener(QuestionEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network errors are only logged, with no toast and no finishRefreshOrLoad call.
        Log.e("TAG", "" + error.getMessage());
    }
}
