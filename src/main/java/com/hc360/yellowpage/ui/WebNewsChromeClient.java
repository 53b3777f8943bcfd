/*
 * Chrome client for the news web screen that grows the web database quota on demand and hides the
 * loading indicator once page progress passes 40.
 */
package com.hc360.yellowpage.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class WebNewsChromeClient extends WebChromeClient {
    final WebNewsActivity activity;

    WebNewsChromeClient(WebNewsActivity activity) {
        this.activity = activity;
    }

    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    public void onCloseWindow(WebView view) {
        super.onCloseWindow(view);
    }

    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                        long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the estimated size; for example, an estimate of 5 MB yields a 10 MB quota.
        quotaUpdater.updateQuota(2 * estimatedSize);
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress is handed to the UI thread, where WebNewsProgressRunnable makes the check.
        this.activity.runOnUiThread(new WebNewsProgressRunnable(this, newProgress));
    }
}
