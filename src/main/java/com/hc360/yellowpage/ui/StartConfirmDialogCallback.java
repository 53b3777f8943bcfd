/*
 * Dialog callback where both buttons first remove every pending callback and message from the
 * activity's handler, so no queued timer fires afterwards. The positive button then starts
 * matching, and the negative button leaves through exitMatch.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ConnectUtils;

class StartConfirmDialogCallback implements ConnectUtils.DialogCallback {

    final MarketingMatchingActivity activity;

    @Override
    public String getMessage() {
        return "\u4F60\u597D\uFF0C\u51C6\u5907\u8D85\u65F6\uFF0C\u662F\u5426\u7ACB\u5373\u5F00\u59CB\u5BF9\u7EC3\uFF1F";
    }

    @Override
    public void onNegative() {
        activity.handler.removeCallbacksAndMessages(null);
        activity.exitMatch();
    }

    @Override
    public void onPositive() {
        activity.handler.removeCallbacksAndMessages(null);
        activity.startMatching();
    }

    StartConfirmDialogCallback(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
