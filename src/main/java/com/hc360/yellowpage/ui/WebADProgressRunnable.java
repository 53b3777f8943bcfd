/*
 * Hides the ad screen's loading indicator when progress is above 40; a value of 40 or below leaves
 * it showing.
 */
package com.hc360.yellowpage.ui;

class WebADProgressRunnable implements Runnable {
    final WebADChromeClient chromeClient;
    final int newProgress;

    WebADProgressRunnable(WebADChromeClient chromeClient, int newProgress) {
        this.chromeClient = chromeClient;
        this.newProgress = newProgress;
    }
    public void run() {
        if(this.newProgress > 40) {
            this.chromeClient.activity.hideHudProgress();
        }
    }
}
