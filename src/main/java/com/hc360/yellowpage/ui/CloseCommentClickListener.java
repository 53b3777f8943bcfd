/*
 * Closes CommentActivity when the attached view is clicked, without setting a result or doing
 * other cleanup.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class CloseCommentClickListener implements View.OnClickListener {
    private final CommentActivity activity;

    CloseCommentClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
