/*
 * WebChromeClient for the personal center web activity that doubles web database quota on request
 * and hides the progress HUD on completion. Progress values go through ProgressChangedRunnable via
 * runOnUiThread instead of hiding the HUD directly.
 */
package com.hc360.yellowpage.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class PersonalCenterWebChromeClient extends WebChromeClient {
    final PersonalCenterWebActivity activity;
	PersonalCenterWebChromeClient(PersonalCenterWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestFocus(WebView view) {
		super.onRequestFocus(view);
	}

	@Override
	public void onCloseWindow(WebView view) {
		super.onCloseWindow(view);
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
			long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
		// For example, an estimated size of 4,000 bytes grants 8,000.
		quotaUpdater.updateQuota(2L * estimatedDatabaseSize);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// A new runnable is created for every progress update, and only the one carrying 100 acts.
		activity.runOnUiThread(new ProgressChangedRunnable(this, newProgress));
	}
}
