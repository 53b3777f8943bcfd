/*
 * Posted to the UI thread by SoundUploadListener.onError; it shows the upload failure toast from
 * the owning adapter's activity.
 */
package com.hc360.yellowpage.adapter;

import android.widget.Toast;

class UploadErrorToast implements Runnable {
    final SoundUploadListener parent;

    UploadErrorToast(SoundUploadListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.owner.adapter.activity, "上传录音失败失败！", Toast.LENGTH_SHORT).show();
    }
}
