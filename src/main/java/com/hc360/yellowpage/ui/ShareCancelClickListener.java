/*
 * Closes the share dialog activity without setting a result, so the caller receives
 * Activity.RESULT_CANCELED.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {
    /**
     * Outer reference.
     */
    final ShareDailogActivity activity;

    ShareCancelClickListener(ShareDailogActivity shareDailogActivity) {
        activity = shareDailogActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
