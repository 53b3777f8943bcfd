/*
 * Dialog callback whose message places the activity's counter between two fixed pieces of text,
 * read fresh each time getMessage runs. The positive button leaves through exitMatch when a person
 * is set. With no person, it clears the marketingCourse preferences with a synchronous commit and
 * finishes the activity. The negative button does nothing.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.utils.ConnectUtils;

class PartnerOfflineDialogCallback implements ConnectUtils.DialogCallback {

    final MarketingMatchingActivity activity;

    @Override
    public String getMessage() {
        return (new StringBuilder("\u4F60\u597D\uFF0C\u4F60\u9080\u8BF7\u7684\u7528\u6237\u672A\u53CA\u65F6\u6765\u5230\u6B64\u9875\u9762\uFF0C\u76EE\u524D\u6709")).append(activity.counter).append("\u5728\u7EBF\u7528\u6237\u53EF\u4EE5\u5339\u914D\u5BF9\u7EC3").toString();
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

    PartnerOfflineDialogCallback(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
