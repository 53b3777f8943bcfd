/*
 * Hands the current call's details to RemindAction and closes CallEndTipActivity. The selected tag
 * position, company info, phone number and call time go as intent extras under "pos", "corpInfo",
 * "phone" and "time".
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

// 点提醒处理
class RemindClickListener implements View.OnClickListener {
    private final CallEndTipActivity activity;

    RemindClickListener(CallEndTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RemindAction.class);
        intent.putExtra("pos", activity.selectedTag);
        // companyInfo can go into the intent only as a Serializable or Parcelable extra, so its
        // type must stay one of these.
        intent.putExtra("corpInfo", activity.companyInfo);
        intent.putExtra("phone", activity.phone);
        intent.putExtra("time", activity.callTime);
        activity.startActivity(intent);
        activity.finish();
    }
}
