/*
 * Runs on the UI thread after an upload reply with an unknown code. It shows a failure toast and
 * closes the progress dialog, clearing the field afterwards.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

class UploadFailedToast implements Runnable {
	SoundUploadCallback callback;
	UploadFailedToast(SoundUploadCallback callback) {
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
