/*
 * Carries three strings from the ad page's script bridge and, when run, passes them in the same
 * order to the activity's share method.
 */
package com.hc360.yellowpage.ui;

class WebADCallbackRunnable implements Runnable {
    final WebADActivity.JsBridge owner;
    final String first;
    final String second;
    final String third;

    WebADCallbackRunnable(WebADActivity.JsBridge o, String first, String second, String third) {
        this.owner = o;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public void run() {
        this.owner.activity.share(this.first, this.second, this.third);
    }
}
