/*
 * When the comment dialog is dismissed, posts a HideKeyboardTask to the fragment's handler with a
 * 200 ms delay, so CommentDialogFragment.hideKeyboard runs shortly after the dialog has gone.
 */
package com.hc360.yellowpage.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

class CommentDismissListener implements DialogInterface.OnDismissListener {
    public InputMethodManager inputMethodManager;
    final CommentDialogFragment fragment;
    final Handler handler;

    CommentDismissListener(CommentDialogFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {

        handler.postDelayed(new HideKeyboardTask(this),200);
    }
}
