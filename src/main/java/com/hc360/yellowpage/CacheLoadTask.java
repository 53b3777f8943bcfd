/*
 * Runnable that copies a bundled database asset into the activity's internal files directory,
 * under ServerConfig.dbFileName. The copy itself is done by the activity's copyAssetToFile.
 */
package com.hc360.yellowpage;

import com.hc360.yellowpage.utils.ServerConfig;

import java.io.File;

class CacheLoadTask implements Runnable {

    final MainActivity activity;

    CacheLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 从asset拷贝本地缓存数据库文件
        File dataDirectory = activity.getFilesDir();
        File dataDbFile = new File(dataDirectory, ServerConfig.dbFileName);
        activity.copyAssetToFile(activity, dataDbFile);
    }
}
