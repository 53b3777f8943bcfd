package com.hc360.yellowpage.ui;

/**
 * The page's shareByApp call, run on the main thread: the bridge is called on a thread of its own,
 * and the WebView and the share panel may be used only on the main thread.
 */
class WebADShareRunnable implements Runnable {
    final WebADActivity.JsBridge owner;
    final String content;
    final String link;
    final String title;
    final String icon;

    WebADShareRunnable(WebADActivity.JsBridge owner, String content, String link, String title, String icon) {
        this.owner = owner;
        this.content = content;
        this.link = link;
        this.title = title;
        this.icon = icon;
    }

    public void run() {
        owner.activity.webView.loadUrl("javascript:shareCallback()");
        owner.activity.share(content, link, title, icon);
    }
}
