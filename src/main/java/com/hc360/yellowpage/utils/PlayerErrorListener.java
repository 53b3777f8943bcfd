/*
 * Forwards player errors to both AudioPlayer listeners. Returning false tells MediaPlayer the
 * error was not handled, so it goes on to call the completion listener, and both listeners then
 * also get onFinished with reason 0.
 */
package com.hc360.yellowpage.utils;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayer audioPlayer;

    PlayerErrorListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (audioPlayer.primaryListener != null) {
            audioPlayer.primaryListener.onError();
        }
        if (audioPlayer.secondaryListener != null) {
            audioPlayer.secondaryListener.onError();
        }
        return false;
    }
}
