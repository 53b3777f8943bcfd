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
        // Network errors are logged with no toast. The refresh or load-more ends, and a failed
        // load-more takes back its page.
        Log.e("TAG", "" + error.getMessage());
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        activity.finishRefreshOrLoad(1);
        activity.finishRefreshOrLoad(2);
    }
}
