/*
 * Forwards every player state event, with its event type and Bundle, unchanged to the activity's
 * handleMessage.
 */
package com.hc360.yellowpage.ui;

import android.os.Bundle;

import com.lecloud.sdk.videoview.VideoViewListener;

class VideoPlayStateListener implements VideoViewListener {
    final VideoPlayActivity activity;

    VideoPlayStateListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateResult(int eventType, Bundle bundle) {
        activity.handleMessage(eventType, bundle);
    }
}
