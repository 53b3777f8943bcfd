/*
 * Supplies the exit prompt shown during scoring; confirming moves the score activity to state 6
 * and cancelling does nothing here.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ConnectUtils;

class ScoreExitDialogListener implements ConnectUtils.DialogCallback {
    private final MarketingWiteScoreActivity activity;

    ScoreExitDialogListener(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getMessage() {
        return "你好，正在对练评价中，是否退出？";
    }

    @Override
    public void onPositive() {
        // Exit goes through handleState(6) instead of finishing directly, so the activity's own
        // state handling runs.
        activity.handleState(6);
    }

    @Override
    public void onNegative() {
        // no-op
    }
}
