/*
 * Dismisses the call-end tip. It logs an analytics event tagged with the device id, stores false
 * under the "isopen" preference and finishes CallEndTipActivity.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.hc360.yellowpage.utils.AppUtils;

import java.util.HashMap;

// 点击关闭
class CloseTipClickListener implements View.OnClickListener{
   private final CallEndTipActivity activity;

    CloseTipClickListener(CallEndTipActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new map replaces the activity's shared params on each click, so no values from earlier
        // events are sent with this one.
        activity.params = new HashMap<String, String>();
        activity.params.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
        MobclickAgent.onEvent(activity, "install_The_end_of_the_call_pop_off", activity.params);
        // commit() writes synchronously, so the flag is saved before finish() runs.
        activity.preferences.edit().putBoolean("isopen", false).commit();
        activity.finish();
    }
}
