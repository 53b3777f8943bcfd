/*
 * Closes the preview screen when the photo is tapped, swapping the default exit animation for the
 * system fade-in and fade-out.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PreviewPhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final PreviewPagerAdapter adapter;
    PreviewPhotoTapListener(PreviewPagerAdapter previewpageradapter1) {
        adapter = previewpageradapter1;
    }
    @Override
    public void onPhotoTap(View view, float f, float f1) {
        adapter.activity.finish();
        adapter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
