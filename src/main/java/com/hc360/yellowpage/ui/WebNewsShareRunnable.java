package com.hc360.yellowpage.ui;

import android.webkit.WebView;

/**
 * The page's shareByApp call, run on the main thread: the bridge is called on a thread of its own,
 * and the WebView and the share panel may be used only on the main thread.
 */
class WebNewsShareRunnable implements Runnable {
    final WebNewsActivity.JavascriptBridge owner;
    final WebView webView;
    final String text;
    final String url;
    final String title;

    WebNewsShareRunnable(WebNewsActivity.JavascriptBridge owner, WebView webView, String text, String url, String title) {
        this.owner = owner;
        this.webView = webView;
        this.text = text;
        this.url = url;
        this.title = title;
    }

    public void run() {
        webView.loadUrl("javascript:shareCallback()");
        owner.activity.share(text, url, title);
    }
}
