package com.hc360.yellowpage.ui;

import android.view.View;

/**
 * Click handler that closes RemindAction with finish() and sets no result of its own.
 */
class RemindFinishClickListener implements View.OnClickListener {
    final RemindAction activity;

    RemindFinishClickListener(RemindAction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
