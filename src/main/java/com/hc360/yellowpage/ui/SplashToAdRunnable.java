/*
 * Runnable that opens ADActivity on top of the splash activity without finishing it.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

class SplashToAdRunnable implements Runnable {
	RSplashActivity activity;
	SplashToAdRunnable(RSplashActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Intent intent = new Intent(activity,ADActivity.class);
		activity.startActivity(intent);
	}
}
