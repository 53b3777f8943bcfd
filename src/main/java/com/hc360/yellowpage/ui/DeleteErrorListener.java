/*
 * Volley error callback for deleting the question from the detail screen; errors are ignored, so
 * the screen stays open.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.VolleyError;

class DeleteErrorListener implements com.android.volley.Response.ErrorListener {
    final SolveQuestionDetail detail;

    DeleteErrorListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
