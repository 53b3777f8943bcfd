/*
 * Runs on the UI thread to show an unsupported-format toast and close the upload progress dialog,
 * clearing the field so later checks see no dialog.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

class UnsupportedFormatToast implements Runnable {
	SoundUploadCallback callback;
	UnsupportedFormatToast(SoundUploadCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		Toast.makeText(callback.uploadThread.activity, "不支持改音频格式！", Toast.LENGTH_SHORT).show();
		if (callback.uploadThread.activity.progressHud7 != null) {
			callback.uploadThread.activity.progressHud7.dismiss();
			callback.uploadThread.activity.progressHud7 = null;
		}
	}
}
