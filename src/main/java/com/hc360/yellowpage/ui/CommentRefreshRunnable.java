/*
 * Runnable that reloads the comment activity's reply list by calling loadReplyList on the held
 * activity whenever it runs.
 */
package com.hc360.yellowpage.ui;

class CommentRefreshRunnable implements Runnable {
    final SolveQuestionCommentActivity activity;

    CommentRefreshRunnable(SolveQuestionCommentActivity commentActivity) {
        activity = commentActivity;
    }

    @Override
    public void run() {
        activity.loadReplyList();
    }
}
