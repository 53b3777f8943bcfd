/*
 * Runnable for the UI thread that shows a short toast on the upload activity, reached through the
 * callback's upload thread.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

class FileTooLargeToast implements Runnable {
	SoundUploadCallback callback;
	FileTooLargeToast(SoundUploadCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		Toast.makeText(callback.uploadThread.activity, "上传音频过大或者格式不正确！", Toast.LENGTH_SHORT).show();
	}
}
