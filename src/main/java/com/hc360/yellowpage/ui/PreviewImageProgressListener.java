/*
 * Shows a preview image's load progress as a whole-number percentage in the page's text view.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class PreviewImageProgressListener implements ImageLoadingProgressListener {
    final PreviewPagerAdapter adapter;
    final TextView textView;

    PreviewImageProgressListener(PreviewPagerAdapter previewpageradapter,TextView textview) {
        adapter = previewpageradapter;
        textView = textview;
    }
    @Override
    public void onProgressUpdate(String arg0, View arg1, int current, int total) {
        // Computed in float and then truncated: 512 of 2048 gives 0.25 × 100 = 25, shown as "25%",
        // and 2047 of 2048 shows "99%".
        int progressInt = (int) (current * 1.0F / total * 100);
        textView.setText(progressInt + "%");
    }
}
