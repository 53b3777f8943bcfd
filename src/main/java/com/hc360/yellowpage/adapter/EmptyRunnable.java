/*
 * A Runnable whose run does nothing; it holds a CommentHistoryAdapter.CommentViewHolder and a
 * CommentHistoryAdapter.
 */
package com.hc360.yellowpage.adapter;

class EmptyRunnable implements Runnable {
    final CommentHistoryAdapter.CommentViewHolder callback;
    final CommentHistoryAdapter owner;

    EmptyRunnable(CommentHistoryAdapter.CommentViewHolder callback, CommentHistoryAdapter owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
