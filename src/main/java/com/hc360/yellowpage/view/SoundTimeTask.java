package com.hc360.yellowpage.view;

class SoundTimeTask implements Runnable {
    final SoundPlayerView view;
    final boolean playing;

    SoundTimeTask(SoundPlayerView view, boolean playing) {
        this.view = view;
        this.playing = playing;
    }

    @Override
    public void run() {
        view.showTime(playing);
    }
}
