/*
 * Volley error callback for follow-question requests; failures are swallowed, so the button and
 * the follow count stay unchanged.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class ConcernErrorListener implements com.android.volley.Response.ErrorListener {
    final SolveQuestionDetail detail;

    ConcernErrorListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
