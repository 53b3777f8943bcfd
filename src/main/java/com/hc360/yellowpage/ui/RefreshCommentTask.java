package com.hc360.yellowpage.ui;

/**
 * Runnable that shows the guide overlay when it runs.
 */
class RefreshCommentTask implements Runnable {
    final SolveQuestionDetail detail;

    RefreshCommentTask(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void run() {
        detail.showGuideViews();
    }
}
