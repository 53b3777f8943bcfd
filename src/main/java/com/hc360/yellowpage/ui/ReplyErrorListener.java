/*
 * Volley error callback for reply requests from the detail screen; failures are ignored and
 * nothing on screen changes.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class ReplyErrorListener implements com.android.volley.Response.ErrorListener {
    final SolveQuestionDetail detail;

    ReplyErrorListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
