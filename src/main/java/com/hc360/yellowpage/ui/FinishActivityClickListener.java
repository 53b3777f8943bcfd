/*
 * Click listener that closes the question comment screen through finish() without setting any
 * result first.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final QuestionCommentActivity activity;

    FinishActivityClickListener(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
