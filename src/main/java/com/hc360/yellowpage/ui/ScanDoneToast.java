/*
 * Runs on the UI thread after a full storage scan. It shows a completion toast and binds a new
 * adapter over the activity's freshly filled soundFiles.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.hc360.yellowpage.adapter.SoundFileAdapter;

class ScanDoneToast implements Runnable {
	SoundScanThread scanThread;
	ScanDoneToast(SoundScanThread scanThread) {
		this.scanThread = scanThread;
	}
	
	@Override
	public void run() {
		Toast.makeText(scanThread.activity, "全盘搜索完成！", Toast.LENGTH_SHORT).show();
		// A new adapter is needed because the scan thread replaced the soundFiles list object, so
		// an old adapter would still hold the previous list.
		scanThread.activity.soundAdapter = new SoundFileAdapter(scanThread.activity, scanThread.activity.soundFiles);
		scanThread.activity.soundsList.setAdapter(scanThread.activity.soundAdapter);
	}
}
