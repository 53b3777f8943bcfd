/*
 * Volley error callback for loading the question detail; it does nothing, so a failed load leaves
 * the screen as it was.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class DetailErrorListener implements com.android.volley.Response.ErrorListener {
    final SolveQuestionDetail detail;

    DetailErrorListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
