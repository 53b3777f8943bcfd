package com.hc360.yellowpage.ui;

import android.widget.Toast;

/**
 * Runs on the UI thread for code 100, an audio file too large. Also dismisses and clears
 * progressHud7.
 */
class AudioTooLargeToast implements Runnable {
	SoundUploadCallback callback;
	AudioTooLargeToast(SoundUploadCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		Toast.makeText(callback.uploadThread.activity, "上传音频文件过大！", Toast.LENGTH_SHORT).show();
		if (callback.uploadThread.activity.progressHud7 != null) {
			callback.uploadThread.activity.progressHud7.dismiss();
			callback.uploadThread.activity.progressHud7 = null;
		}
	}
}
