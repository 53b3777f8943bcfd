/*
 * Posted to the UI thread when the upload reply has a code other than 200 or cannot be parsed; it
 * shows the failure toast.
 */
package com.hc360.yellowpage.adapter;

import android.widget.Toast;

class UploadFailedToast implements Runnable {
    final SoundUploadListener parent;

    UploadFailedToast(SoundUploadListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.owner.adapter.activity, "上传录音失败失败！", Toast.LENGTH_SHORT).show();
    }
}
