/*
 * Carries the same fixed message and the same actions as IdleExitDialogCallback. The positive
 * button calls switchState(6) on the matching activity, and the negative button triggers no action
 * here.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ConnectUtils;

class IdleExitDialogCallbackSecond implements ConnectUtils.DialogCallback {

    final MarketingMatchingActivity activity;

    @Override
    public String getMessage() {
        return "\u5BF9\u65B9\u957F\u65F6\u95F4\u672A\u64CD\u4F5C\uFF0C\u9000\u51FA\u672C\u6B21\u5BF9\u7EC3\uFF1F";
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        activity.switchState(6);
    }

    IdleExitDialogCallbackSecond(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
