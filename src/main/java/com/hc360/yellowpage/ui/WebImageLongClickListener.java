/*
 * On a long press in the WebView, inspects the hit-test result. For image hits it stores the image
 * address from getExtra as downloadUrl and shows the activity's save-image dialog.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.webkit.WebView;

class WebImageLongClickListener implements View.OnLongClickListener {
    final PersonalCenterWebActivity activity;

    WebImageLongClickListener(PersonalCenterWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        boolean handled = false;
        // The view is cast to WebView, so this listener must be set only on a WebView.
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        // A null hit result returns false, letting the default long-press handling run.
        if (result != null) {
            // Every known hit type is consumed; 5 and 8 are image hits
            switch (result.getType()) {
                // Type 0 also returns false, while every other type, listed or not, consumes the
                // press.
                case 0:
                    break;
                case 5:
                case 8:
                    activity.downloadUrl = result.getExtra();
                    activity.showSaveImageDialog();
                    handled = true;
                    break;
                case 7:
                    handled = true;
                    break;
                case 9:
                    handled = true;
                    break;
                default:
                    handled = true;
            }
        }

        return handled;
    }
}
