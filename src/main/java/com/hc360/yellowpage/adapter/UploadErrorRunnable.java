/*
 * Shows the upload failure toast on the UI thread when the audio upload reports an error; no
 * answer is submitted in that case.
 */
package com.hc360.yellowpage.adapter;

import android.widget.Toast;

/**
 * 上传失败回调。
 */
class UploadErrorRunnable implements Runnable {

    /**
     * 线程回调。
     */
    final AudioUploadCallback callback;

    /**
     * 构造函数。
     *
     * @param callback 上传回调
     */
    UploadErrorRunnable(AudioUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 线程体。
     */
    @Override
    public void run() {
        Toast.makeText(callback.uploadThread.adapter.activity, "上传录音失败失败！", Toast.LENGTH_SHORT).show();
    }
}
