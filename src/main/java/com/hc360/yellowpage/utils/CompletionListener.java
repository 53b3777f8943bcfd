/*
 * When the player reaches the end of the audio, tells both registered listeners with reason 0,
 * which sets natural completion apart from the reason 1 that AudioPlayer passes on stop or
 * takeover.
 */
package com.hc360.yellowpage.utils;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer audioPlayer;

    CompletionListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (audioPlayer.primaryListener != null) {
            audioPlayer.primaryListener.onFinished(0);
        }
        if (audioPlayer.secondaryListener != null) {
            audioPlayer.secondaryListener.onFinished(0);
        }
    }
}
