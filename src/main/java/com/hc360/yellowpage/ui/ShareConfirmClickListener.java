/*
 * Confirms the share dialog: the activity finishes with result code 100, which its caller receives
 * in onActivityResult.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class ShareConfirmClickListener implements View.OnClickListener {
    /**
     * Outer reference.
     */
    final ShareDailogActivity activity;

    ShareConfirmClickListener(ShareDailogActivity shareDailogActivity) {
        activity = shareDailogActivity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(100);
        activity.finish();
    }
}
