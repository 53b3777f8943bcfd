/*
 * WebChromeClient for the untitled web activity. It answers quota requests by doubling the
 * estimated database size and hides the activity's progress HUD when loading reaches 100. Focus
 * and close-window only delegate to the superclass.
 */
package com.hc360.yellowpage.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class NoTitleWebChromeClient extends WebChromeClient {
    final NoTitileWebActivity activity;
    NoTitleWebChromeClient(NoTitileWebActivity activity) {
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
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // 2L keeps the doubling in long arithmetic, so an estimate of 3,000,000 bytes grants
        // 6,000,000.
        quotaUpdater.updateQuota(2L * estimatedDatabaseSize);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Values below 100 leave the HUD showing.
        if(newProgress == 100) {
            activity.hideHudProgress();
        }

    }
}
