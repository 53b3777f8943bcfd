/*
 * Switch handler that stores the switch state under the key mobilePlay in the activity's
 * preferences; commit writes it synchronously, so the value is saved when this returns.
 */
package com.hc360.yellowpage.ui;

import android.widget.CompoundButton;

class SettingMobilePlayListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity ;
    SettingMobilePlayListener(SettingActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 设置非wifi下播放视频
        activity.prefs.edit().putBoolean("mobilePlay", isChecked).commit();
    }
}
