package com.hc360.yellowpage.ui;

/**
 * Runnable that runs the page setup again when it runs.
 */
class RefreshCommentTask implements Runnable {
    final SolveQuestionDetail detail;

    RefreshCommentTask(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void run() {
        detail.initPage();
    }
}
