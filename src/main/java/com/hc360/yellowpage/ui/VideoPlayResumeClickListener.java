/*
 * Click handler that resumes playback on the player behind videoPlayer and hides the cover image
 * so the video is visible again.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class VideoPlayResumeClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayResumeClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.videoPlayer.getplayer().start();
        activity.coverImage.setVisibility(View.GONE);
    }
}
