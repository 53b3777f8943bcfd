/*
 * Dialog callback with a fixed message and the same button actions as StartConfirmDialogCallback.
 * Both buttons clear every pending handler callback and message. The positive button then calls
 * startMatching, and the negative button calls exitMatch.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ConnectUtils;

class SwapIdentityDialogCallback implements ConnectUtils.DialogCallback {

    final MarketingMatchingActivity activity;

    @Override
    public String getMessage() {
        return "\u4F60\u597D\uFF0C\u51C6\u5907\u8D85\u65F6\uFF0C\u662F\u5426\u4E92\u6362\u8EAB\u4EFD\uFF1F";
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

    SwapIdentityDialogCallback(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
