/*
 * Tracks one preview page's image load. On success or failure it hides the page's spinner and
 * percentage text. On success it also stores the bitmap in the activity's bitmapCache under this
 * page's position, for SavePreviewBitmapClickListener to use.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PreviewImageLoadingListener implements ImageLoadingListener {
    final PreviewPagerAdapter adapter;
     final ProgressBar progressBar;
     final TextView textView;
     /**
      * The page index fixed when the page was created, used as the cache key.
      */
     final int position;

    PreviewImageLoadingListener(PreviewPagerAdapter previewpageradapter, ProgressBar progressbar,
                                TextView textview, int i) {
        adapter = previewpageradapter;
        progressBar = progressbar;
        textView = textview;
        position = i;
    }

    @Override
    public void onLoadingStarted(final String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failreason) {
        // Nothing is cached here, so a later save of this page finds no bitmap unless one was
        // stored earlier.
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        // Keyed by position rather than URL, so the key matches the pager's current item when
        // saving.
        adapter.activity.bitmapCache.put(position,loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
