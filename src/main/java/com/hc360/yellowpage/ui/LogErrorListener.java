/*
 * Volley error callback used by the detail screen; it only writes a connection-failure message to
 * the error log under the tag "TAG".
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.VolleyError;

class LogErrorListener implements com.android.volley.Response.ErrorListener {
    final SolveQuestionDetail detail;

    LogErrorListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", "联网失败");
    }
}
