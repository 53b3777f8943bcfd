/*
 * WebView chrome client for ExpressageWebActivity that grants every database quota overrun by
 * setting the quota to twice the estimated size. For example, an estimated 5 MB database gets a 10
 * MB quota.
 */
package com.hc360.yellowpage.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

class ExpressageWebChromeClient extends WebChromeClient {

    final ExpressageWebActivity activity;

    ExpressageWebChromeClient(ExpressageWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
    }
}
