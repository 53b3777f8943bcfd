/*
 * Forwards buffering progress, as a percentage, to the secondary listener only; the primary
 * listener never gets onBuffering from here.
 */
package com.hc360.yellowpage.utils;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final AudioPlayer audioPlayer;

    BufferingListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (audioPlayer.secondaryListener != null) {
            audioPlayer.secondaryListener.onBuffering(percent);
        }
    }
}
