/*
 * Thread that, when started, passes the activity's selectedImages to uploadImages; the list is
 * read at run time, not at construction.
 */
package com.hc360.yellowpage.ui;

class CommentSyncThread extends Thread {
    final QuestionCommentActivity activity;

    CommentSyncThread(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs off the main thread: uploads selectedImages.
     */
    @Override
    public void run() {
        activity.uploadImages(activity.selectedImages);
    }
}
