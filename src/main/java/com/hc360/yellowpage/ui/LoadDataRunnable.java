/*
 * Runnable that starts loading the question by calling loadQuestion on the detail screen when it
 * runs.
 */
package com.hc360.yellowpage.ui;

class LoadDataRunnable implements Runnable {
    final SolveQuestionDetail detail;

    LoadDataRunnable(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void run() {
        detail.loadQuestion();
    }
}
