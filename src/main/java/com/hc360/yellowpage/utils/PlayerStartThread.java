/*
 * Background thread that points the shared MediaPlayer at a new URL: it stops any current
 * playback, resets, sets the data source and starts asynchronous preparation, whose end
 * PreparedListener handles.
 */
package com.hc360.yellowpage.utils;

class PlayerStartThread extends Thread {
    final AudioPlayer audioPlayer;

    final String url;

    PlayerStartThread(AudioPlayer audioPlayer, String url) {
        this.audioPlayer = audioPlayer;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            if (audioPlayer.mediaPlayer.isPlaying()) {
                audioPlayer.mediaPlayer.stop();
            }
            audioPlayer.mediaPlayer.reset();
            audioPlayer.mediaPlayer.setDataSource(url);
            audioPlayer.mediaPlayer.prepareAsync();
            // currentUrl changes only if every step above succeeded; an exception leaves the
            // previous URL in place and is only printed.
            audioPlayer.currentUrl = url;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
