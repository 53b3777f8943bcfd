/*
 * Volley error callback for QuestionEvaluateHistoryActivity's history request. It only logs the
 * message and calls nothing on the activity.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EvaluateHistoryErrorListener implements Response.ErrorListener {
    final QuestionEvaluateHistoryActivity activity;

    EvaluateHistoryErrorListener(QuestionEvaluateHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "" + error.getMessage());
    }
}
