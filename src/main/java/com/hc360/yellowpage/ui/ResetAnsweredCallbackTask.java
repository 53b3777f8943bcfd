/*
 * Runnable that WifiCallAnsweredReceiver posts 1.5 s after a callback-success broadcast; it wipes
 * the whole "marketingCourse" preferences file and then closes WIFICallAnsweredActivity.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

class ResetAnsweredCallbackTask implements Runnable {

	final WifiCallAnsweredReceiver receiver;

	ResetAnsweredCallbackTask(WifiCallAnsweredReceiver wifiCallAnsweredReceiver) {
		this.receiver  = wifiCallAnsweredReceiver;
	}
	@Override
	public void run() {
		SharedPreferences sf = receiver.activity.getSharedPreferences("marketingCourse",receiver.activity.MODE_PRIVATE);
		Editor edit = sf.edit();
		edit.clear();
		edit.commit();
		// Unregistered before finish so further call broadcasts stop reaching a closing screen.
		receiver.activity.unregisterCallReceiver();
		receiver.activity.finish();
	}
}
