/*
 * Connects the gallery page's XImageView gestures to the activity. A layout of the image hides the
 * page's progress bar, a finished tap closes the gallery with a fade, and a long press opens
 * ImageActivity with the image URL.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.hc360.yellowpage.ximageview.XImageView;

class PhotoImageViewListener implements XImageView.OnActionListener {
    final PhotoViewPagerActivity activity;
    final String url;
    final ProgressBar progressBar;

    PhotoImageViewListener(PhotoViewPagerActivity photoviewpagerActivity,
                           String url1, ProgressBar progressbar) {
        activity = photoviewpagerActivity;
        url = url1;
        progressBar = progressbar;
    }

    @Override
    public void onImageLayoutChanged(XImageView ximageview, boolean changed, Rect position) {
        // Runs on every layout change; once the bar is GONE, later calls change nothing.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onImageTapFinish(XImageView ximageview, MotionEvent motionevent, boolean autoAnimFinish) {
        activity.finish();
        // Called right after finish() to replace the default exit animation with the system fade.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onLongPressOpenImage(XImageView ximageview, MotionEvent motionevent) {
        Intent it = new Intent(activity.getApplicationContext(), ImageActivity.class);
        it.putExtra("url",url);
        activity.startActivity(it);
    }

    @Override
    public boolean onTouchUnhandled(XImageView ximageview, MotionEvent motionevent) {
        // Returning false leaves the touch unconsumed here.
        return false;
    }

}
