/*
 * Runnable for the UI thread that shows a toast saying external storage is missing or unusable.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

class ScanNoSdCardToast implements Runnable {
	SoundScanThread scanThread;
	ScanNoSdCardToast(SoundScanThread scanThread) {
		this.scanThread = scanThread;
	}
	@Override
	public void run() {
		Toast.makeText(scanThread.activity, "没有SD卡或者SD卡存在问题！", Toast.LENGTH_SHORT).show();
	}
}
