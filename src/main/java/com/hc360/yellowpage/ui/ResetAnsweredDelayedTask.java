/*
 * Runnable that WifiCallAnsweredReceiver posts 3 s after a non-hang-up error state; it clears
 * every cached "marketingCourse" entry, including "friend" and "courseEntity", and closes
 * WIFICallAnsweredActivity.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

class ResetAnsweredDelayedTask implements Runnable {

	final WifiCallAnsweredReceiver receiver;

	ResetAnsweredDelayedTask(WifiCallAnsweredReceiver wifiCallAnsweredReceiver) {
		this.receiver  = wifiCallAnsweredReceiver;
	}
	@Override
	public void run() {
		SharedPreferences sf = receiver.activity.getSharedPreferences("marketingCourse",receiver.activity.MODE_PRIVATE);
		Editor edit = sf.edit();
		edit.clear();
		// commit writes synchronously, so the file is empty before finish runs.
		edit.commit();
		receiver.activity.unregisterCallReceiver();
		receiver.activity.finish();
	}
}
