/*
 * Carries three strings from the news page's script bridge and, when run, passes them in the same
 * order to the activity's share method.
 */
package com.hc360.yellowpage.ui;

class WebNewsCallbackRunnable implements Runnable {
    final WebNewsActivity.JavascriptBridge owner;
    final String first;
    final String second;
    final String third;

    WebNewsCallbackRunnable(WebNewsActivity.JavascriptBridge o, String first, String second, String third) {
        this.owner = o;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public void run() {
        this.owner.activity.share(this.first, this.second, this.third);
    }
}
