/*
 * Dialog callback with a fixed message and the same button actions as PartnerQuitDialogCallback.
 * The positive button calls exitMatch when a person is set. With none, it clears the
 * marketingCourse preferences and finishes the activity. The negative button does nothing.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.utils.ConnectUtils;

class PartnerTimeoutDialogCallback implements ConnectUtils.DialogCallback {

    final MarketingMatchingActivity activity;

    @Override
    public String getMessage() {
        return "\u4F60\u597D\uFF0C\u4F60\u9080\u8BF7\u7684\u7528\u6237\u672A\u53CA\u65F6\u6765\u5230\u6B64\u9875\u9762\uFF0C\u662F\u5426\u9000\u51FA\u8BE5\u6B21\u5BF9\u7EC3\uFF1F";
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        if (activity.person != null) {
            activity.exitMatch();
            return;
        } else {
            activity.getSharedPreferences("marketingCourse", Context.MODE_PRIVATE).edit().clear().commit();
            activity.finish();
            return;
        }
    }

    PartnerTimeoutDialogCallback(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
