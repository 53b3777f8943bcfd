/*
 * Overlay visibility callback for the video view. The cover image is shown when the overlay
 * appears and hidden when it goes away, so the two stay in step.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.lecloud.skin.videoview.ui.listener.OverlayVisibilityListener;

class VideoPlayControlsListener implements OverlayVisibilityListener {
    final VideoPlayActivity activity;

    VideoPlayControlsListener(VideoPlayActivity activity) {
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
