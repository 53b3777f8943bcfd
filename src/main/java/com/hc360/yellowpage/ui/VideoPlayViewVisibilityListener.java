/*
 * Overlay visibility callback that keeps the cover image in step with the video view's overlay.
 * The image is shown when the overlay appears and hidden when it goes away.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.lecloud.skin.videoview.ui.listener.OverlayVisibilityListener;

class VideoPlayViewVisibilityListener implements OverlayVisibilityListener {
    final VideoPlayActivity activity;

    VideoPlayViewVisibilityListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showOverlay() {
        activity.coverImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOverlay() {
        activity.coverImage.setVisibility(View.GONE);
    }
}
