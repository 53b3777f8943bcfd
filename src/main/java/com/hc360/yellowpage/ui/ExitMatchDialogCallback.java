/*
 * Supplies message text and button actions for a dialog shown through ConnectUtils. Both buttons
 * record a market type with ConnectUtils.saveMarketType, each with its own value. Only the
 * positive button then leaves the match through the activity's exitMatch.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ConnectUtils;

class ExitMatchDialogCallback implements ConnectUtils.DialogCallback {

    final MarketingMatchingActivity activity;

    @Override
    public String getMessage() {
        return "\u8BE5\u65F6\u95F4\u6BB5\u5339\u914D\u7528\u6237\u8F83\u5C11\uFF0C\u5982\u6709\u5176\u5B83\u7528\u6237\u53C2\u4E0E\uFF0C\u6211\u4EEC\u4F1A\u81EA\u52A8\u5E2E\u60A8\u63A5\u53D7";
    }

    @Override
    public void onNegative() {
        ConnectUtils.saveMarketType(activity, "marketNotOnback");
    }

    @Override
    public void onPositive() {
        ConnectUtils.saveMarketType(activity, "marketOnback");
        activity.exitMatch();
    }

    ExitMatchDialogCallback(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
