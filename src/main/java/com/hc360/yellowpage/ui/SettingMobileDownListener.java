/*
 * Switch handler that stores the switch state under the key mobileDown in the activity's
 * preferences; commit writes it synchronously, so the value is saved when this returns.
 */
package com.hc360.yellowpage.ui;

import android.widget.CompoundButton;

class SettingMobileDownListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity ;
    SettingMobileDownListener(SettingActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 设置非wifi下自动下载
        activity.prefs.edit().putBoolean("mobileDown", isChecked).commit();
    }
}
