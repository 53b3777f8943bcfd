/*
 * Runnable posted with a delay by CommentDismissListener; when it runs it calls the dialog
 * fragment's hideKeyboard.
 */
package com.hc360.yellowpage.ui;

class HideKeyboardTask implements Runnable {
    final CommentDismissListener dismissListener;

    HideKeyboardTask(CommentDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void run() {
        dismissListener.fragment.hideKeyboard();
    }
}
