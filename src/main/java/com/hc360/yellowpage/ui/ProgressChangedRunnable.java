/*
 * Carries one progress value from PersonalCenterWebChromeClient to the UI thread and hides the
 * activity's HUD when that value is 100; other values do nothing.
 */
package com.hc360.yellowpage.ui;

class ProgressChangedRunnable implements Runnable {
    final PersonalCenterWebChromeClient chromeClient;
    final int newProgress;
	ProgressChangedRunnable(PersonalCenterWebChromeClient chromeClient, int newProgress) {
		this.chromeClient = chromeClient;
        this.newProgress = newProgress;
	}

	@Override
	public void run() {
		if (newProgress == 100) {
			chromeClient.activity.hideHudProgress();
		}

	}
}
