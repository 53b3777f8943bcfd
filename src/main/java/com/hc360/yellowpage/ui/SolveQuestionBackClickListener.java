/*
 * Back-button handler for the question comment screen that finishes SolveQuestionCommentActivity
 * and returns the user to the previous screen.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class SolveQuestionBackClickListener implements View.OnClickListener {
    /**
     * Outer reference.
     */
    final SolveQuestionCommentActivity activity;

    SolveQuestionBackClickListener(SolveQuestionCommentActivity solveQuestionCommentActivity) {
        activity = solveQuestionCommentActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
