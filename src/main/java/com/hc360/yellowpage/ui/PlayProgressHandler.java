/*
 * Handler that moves AudioPlayActivity's progress bar to the player's current position once a
 * second while a mediaPlayer exists.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 文件描述：播放进度handler
 */

class PlayProgressHandler extends Handler {
    final AudioPlayActivity activity;

    PlayProgressHandler(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 0 is the only tick; it reposts itself through activity.handler, so the loop
        // stops only when those messages are removed or mediaPlayer is null. The case falls into a
        // default that only breaks.
        switch (msg.what) {
            case 0:
                if (activity.mediaPlayer != null) {
                    // Despite its name, duration holds the current playback position, which
                    // becomes the bar's progress.
                    int duration = activity.mediaPlayer.getCurrentPosition();
                    activity.playProgressBar.setProgress(duration);
                    activity.handler.sendEmptyMessageDelayed(0, 1000);
                    Log.e("TAG", "getCurrentPosition:" + duration);
                }
            default:
                break;
        }
    }
}
