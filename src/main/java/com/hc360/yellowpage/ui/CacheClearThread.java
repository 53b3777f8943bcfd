/*
 * Background thread that empties the activity's internal cache directory and, when external
 * storage is mounted, its external cache directory as well; any failure is printed and ignored.
 */
package com.hc360.yellowpage.ui;

import android.os.Environment;

class CacheClearThread extends Thread{

    /**
     * Outer reference.
     */
    final SettingActivity activity;

    CacheClearThread(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void run() {
        try {
            activity.deleteDirectory(activity.getCacheDir());
            if (Environment.getExternalStorageState().equals("mounted")) {
                activity.deleteDirectory(activity.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
