/*
 * Update check callback that shows a long toast when no newer version exists, and another when the
 * check fails, with the error message appended to the failure text.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.dou361.update.listener.UpdateListener;

class SettingUpdateListener extends UpdateListener {

    final  SettingActivity activity ;
    SettingUpdateListener(SettingActivity activity){
        this.activity = activity ;
    }

    @Override
    public void noUpdate() {
        Toast.makeText(activity, "已经是最新版本了", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCheckError(int code, String message) {
        Toast.makeText(activity, "检测更新失败：" + message, Toast.LENGTH_LONG).show();
    }
}
