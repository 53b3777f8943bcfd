/*
 * Runnable that opens MarketingWiteScoreActivity with the call time, then finishes
 * WIFICallingActivity so that back navigation skips the call screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.util.Log;

class StartScoreActivityTask implements Runnable {

	final WIFICallingActivity activity;

	StartScoreActivityTask(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}
	@Override
	public void run() {
		final Intent intent = new Intent(activity,
				MarketingWiteScoreActivity.class);
		Log.e("TAG", "startActivity:MarketingWiteScoreActivity");
		// pendingStatus holds the last "timer" text stored by WifiCallingReceiver.
		intent.putExtra("time", activity.pendingStatus);
		activity.startActivity(intent);
		activity.finish();
	}
}
