/*
 * Click handler that closes the question detail screen; it calls finish directly without setting
 * any result.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SolveQuestionDetail detail;

    FinishClickListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onClick(View v) {
        detail.finish();
    }
}
