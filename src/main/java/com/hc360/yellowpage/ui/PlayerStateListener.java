/*
 * AudioPlayer playback callbacks that drive AudioPlayActivity's control bar. onPrepared shows the
 * controls, sizes the progress bar to max, starts the once-a-second progress message and switches
 * to the pause icon with playState 0. onFinished and onError hide the controls, drop all pending
 * handler messages and restore the play icon with playState 1.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;
import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AudioPlayer;

/**
 * 文件描述：播放监听的事件接口
 */

class PlayerStateListener extends AudioPlayer.PlaybackListener {
    final AudioPlayActivity activity;

    PlayerStateListener(AudioPlayActivity activity, AudioPlayer audioPlayer) {
        // PlaybackListener is an inner class of AudioPlayer, so it must be constructed with an
        // enclosing instance through audioPlayer.super().
        audioPlayer.super();
        this.activity = activity;
    }

    @Override
    public void onPrepared(int max) {
        activity.audioControlLayout.setVisibility(View.VISIBLE);
        // selectedIndex keeps the total length so that onBuffering can scale percentages against
        // it.
        activity.selectedIndex = max;
        activity.playProgressBar.setMax(max);
        activity.playProgressBar.setSecondaryProgress(0);
        Log.e("TAG", "setMax:" + max);
        activity.playTimeText.setText(AudioPlayer.formatDuration(max));
        activity.handler.sendEmptyMessageDelayed(0, 1000);
        activity.playStateIcon.setImageResource(R.drawable.pause_btn);
        activity.playState = 0;
    }

    @Override
    public void onFinished(int index) {
        activity.audioControlLayout.setVisibility(View.GONE);
        // Passing null removes every pending message, which stops the progress loop.
        activity.handler.removeCallbacksAndMessages(null);
        activity.playStateIcon.setImageResource(R.drawable.play_btn);
        activity.playState = 1;
    }

    @Override
    public void onError() {
        activity.audioControlLayout.setVisibility(View.GONE);
        activity.handler.removeCallbacksAndMessages(null);
        activity.playStateIcon.setImageResource(R.drawable.play_btn);
        activity.playState = 1;
    }

    @Override
    public void onBuffering(int i) {
        // The buffering percent is turned into bar units; for example, a max of 200000 and i = 25
        // give a secondary progress of 50000.
        activity.playProgressBar.setSecondaryProgress(activity.selectedIndex * i / 100);
        Log.e("TAG", "onBufferingUpdate:" + i);
    }
}
