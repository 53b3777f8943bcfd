/*
 * Handles long presses on the ad web view by hit-test type. An image hit stores its URL as
 * downloadUrl and calls initPage, an unknown hit or a null result falls through to default
 * handling, and every other type is consumed.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.webkit.WebView;

class WebViewLongClickListener implements android.view.View.OnLongClickListener {
    final WebADActivity activity;

    WebViewLongClickListener(WebADActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        WebView.HitTestResult hitTestResult = ((WebView)v).getHitTestResult();
        if(hitTestResult != null) {
            switch(hitTestResult.getType()) {
                // Types 0, 5, 8 and 9 are UNKNOWN_TYPE, IMAGE_TYPE, SRC_IMAGE_ANCHOR_TYPE and
                // EDIT_TEXT_TYPE.
                case 0:
                    return false;
                case 5:
                case 8:
                    this.activity.downloadUrl = hitTestResult.getExtra();
                    this.activity.initPage();
                    return true;
                case 9:
                    return true;
                default:
                    return true;
            }
        }
        return false;
    }
}
