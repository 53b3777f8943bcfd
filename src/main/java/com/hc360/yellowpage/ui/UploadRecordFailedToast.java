/*
 * Runs on the UI thread after a transport error during upload. It shows a failure toast and closes
 * the progress dialog, clearing the field afterwards.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

class UploadRecordFailedToast implements Runnable {
	SoundUploadCallback callback;
	UploadRecordFailedToast (SoundUploadCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		Toast.makeText(callback.uploadThread.activity, "上传录音失败失败！", Toast.LENGTH_SHORT).show();
		if (callback.uploadThread.activity.progressHud7 != null) {
			callback.uploadThread.activity.progressHud7.dismiss();
			callback.uploadThread.activity.progressHud7 = null;
		}
	}
}
