/*
 * Background thread that empties the internal cache directory and, when external storage is
 * mounted, the video folder under the external storage root; any failure is printed and ignored.
 */
package com.hc360.yellowpage.ui;

import android.os.Environment;

import com.hc360.yellowpage.utils.ServerConfig;

import java.io.File;

class ExternalCacheClearThread extends Thread {
    /**
     * Outer reference.
     */
    final SettingActivity activity;

    ExternalCacheClearThread(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void run() {
        try {
            activity.deleteDirectory(activity.getCacheDir());
            if (Environment.getExternalStorageState().equals("mounted")) {
                // The folder path is built by plain string concatenation, so videoFolderName must
                // begin with a separator to name a child of the root.
                activity.deleteDirectory(
                        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + ServerConfig.videoFolderName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
