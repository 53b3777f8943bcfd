/*
 * Switch handler that saves the isopen preference and logs a matching analytics event. Turning it
 * on sends the event with the parameter map given at construction. Turning it off builds a fresh
 * map holding only the device id under imei, so the two events carry different parameters.
 */
package com.hc360.yellowpage.ui;

import android.widget.CompoundButton;

import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class SettingShareCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HashMap eventParams ;
    final SettingActivity activity ;
    SettingShareCheckListener(SettingActivity activity,HashMap eventParams){
        this.activity = activity ;
        this.eventParams = eventParams ;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 设置接听通话完毕后弹出小黄页
        if (isChecked) {
            activity.prefs.edit().putBoolean("isopen", true).commit();
            MobclickAgent.onEvent(activity, "install_The_end_of_the_call_pop_open", eventParams);
        } else {
            activity.prefs.edit().putBoolean("isopen", false).commit();
            HashMap<String, String> exitEvent = new HashMap<String, String>();
            exitEvent.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
            MobclickAgent.onEvent(activity, "install_The_end_of_the_call_pop_off", exitEvent);
        }
    }
}
