/*
 * Hides the web screen's loading indicator when progress is above 40; a value of 40 or below
 * leaves it showing.
 */
package com.hc360.yellowpage.ui;

class WebActivityProgressRunnable implements Runnable {
    final WebActivityChromeClient chromeClient;
    final int newProgress;

    WebActivityProgressRunnable(WebActivityChromeClient chromeClient, int newProgress) {
        this.chromeClient = chromeClient;
        this.newProgress = newProgress;
    }
    public void run() {
        if(this.newProgress > 40) {
            this.chromeClient.activity.hideHudProgress();
        }
    }
}
