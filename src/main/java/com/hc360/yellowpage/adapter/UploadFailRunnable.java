/*
 * Shows the same upload failure toast when the upload server replies without code 200 or with
 * unparsable JSON; the answer is not submitted.
 */
package com.hc360.yellowpage.adapter;

import android.widget.Toast;

/**
 * 上传失败回调。
 */
class UploadFailRunnable implements Runnable {

    /**
     * 线程回调。
     */
    final AudioUploadCallback callback;

    /**
     * 构造函数。
     *
     * @param callback 上传回调
     */
    UploadFailRunnable(AudioUploadCallback callback) {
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
