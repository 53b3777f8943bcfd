/*
 * WebChromeClient for the untitled ad web activity. It grants web database quota growth and hides
 * the activity's progress HUD once a page reports 100 percent loaded. The focus and close-window
 * overrides only call through to the defaults.
 */
package com.hc360.yellowpage.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class NoTitleWebAdChromeClient extends WebChromeClient {
    final NoTitileWebADActivity activity;
    NoTitleWebAdChromeClient(NoTitileWebADActivity activity) {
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
        // The new quota is twice the estimated size, so an estimate of 5 MB yields 10 MB.
        quotaUpdater.updateQuota(2L * estimatedDatabaseSize);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Intermediate progress values are ignored; only completion hides the HUD.
        if(newProgress == 100) {
            activity.hideHudProgress();
        }

    }
}
