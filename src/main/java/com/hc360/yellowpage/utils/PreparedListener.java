/*
 * Runs when asynchronous preparation finishes: reads the duration, gives it to each listener, then
 * starts playback.
 */
package com.hc360.yellowpage.utils;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayer audioPlayer;

    PreparedListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int duration = audioPlayer.getDuration();
        if (audioPlayer.primaryListener != null) {
            audioPlayer.primaryListener.onPrepared(duration);
            // The player reports -1 when the duration is unknown; a negative value still reaches
            // onPrepared first and is then also signalled as onError, and playback starts anyway.
            if (duration < 0) {
                audioPlayer.primaryListener.onError();
            }
        }
        if (audioPlayer.secondaryListener != null) {
            audioPlayer.secondaryListener.onPrepared(duration);
            if (duration < 0) {
                audioPlayer.secondaryListener.onError();
            }
        }
        // 启动音频播放
        audioPlayer.mediaPlayer.start();
    }
}
