package com.hc360.yellowpage.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.lecloud.sdk.videoview.VideoViewListener;
import com.lecloud.skin.videoview.ui.listener.OverlayVisibilityListener;

/**
 * The video player area over the LeCloud stand-in: nothing is drawn, but the player keeps its
 * position and state, and a data source reports "ready" (event 208) to the VideoViewListener.
 */
public class VideoPlayerView extends FrameLayout implements View.OnClickListener {
    public static final int EVENT_PREPARED = 208;
    private final Player player = new Player();
    private VideoViewListener videoViewListener;
    private OverlayVisibilityListener overlayListener;
    private View.OnClickListener pauseClickListener;

    public VideoPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(this);
    }

    /** The player: position in milliseconds, advancing while it plays. */
    public static class Player {
        private long position, startedAt;
        private boolean playing;

        public long getCurrentPosition() {
            return playing ? position + SystemClock.elapsedRealtime() - startedAt : position;
        }

        public void seekTo(long msec) {
            position = msec;
            startedAt = SystemClock.elapsedRealtime();
        }

        public void start() {
            if (!playing) startedAt = SystemClock.elapsedRealtime();
            playing = true;
        }

        public void pause() {
            position = getCurrentPosition();
            playing = false;
        }

        public boolean isPlaying() {
            return playing;
        }
    }

    public Player getplayer() {
        return player;
    }

    public void setVideoViewListener(VideoViewListener listener) {
        videoViewListener = listener;
    }

    public void setOnpauselistern(OverlayVisibilityListener listener) {
        overlayListener = listener;
    }

    public void setOnpauselistern(View.OnClickListener listener) {
        pauseClickListener = listener;
    }

    public void setDataSource(Bundle bundle) {
        player.seekTo(0);
        if (videoViewListener != null) videoViewListener.onStateResult(EVENT_PREPARED, bundle);
    }

    public void resetControls() {
        if (overlayListener != null) overlayListener.showOverlay();
    }

    public void onStart() {
        player.start();
        if (overlayListener != null) overlayListener.hideOverlay();
    }

    public void onPause() {
        player.pause();
        if (overlayListener != null) overlayListener.showOverlay();
    }

    public void onResume() {
    }

    public void onDestroy() {
        player.pause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        if (player.isPlaying()) onPause();
        else if (pauseClickListener != null) pauseClickListener.onClick(v);
        else onStart();
    }
}
