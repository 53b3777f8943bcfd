/*
 * Dialog callback with a fixed message. The positive button delegates to exitMatch when the
 * activity has a current person. Otherwise it clears the marketingCourse preferences with a
 * synchronous commit and finishes the activity directly. The negative button triggers no action.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.utils.ConnectUtils;

class PartnerQuitDialogCallback implements ConnectUtils.DialogCallback {

    final MarketingMatchingActivity activity;

    @Override
    public String getMessage() {
        return "\u4F60\u597D\uFF0C\u5BF9\u65B9\u9000\u51FA\u5339\u914D\uFF0C\u662F\u5426\u9000\u51FA\u672C\u6B21\u5BF9\u7EC3\uFF01";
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

    PartnerQuitDialogCallback(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
