/*
 * Volley error listener bound to a SolveQuestionDetail; a failed like request leaves the reply's
 * praise flag and count as they were.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PraiseErrorListener implements Response.ErrorListener {
    final SolveQuestionDetail detail;

    PraiseErrorListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
