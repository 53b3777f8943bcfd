package com.hc360.yellowpage.view;

import com.hc360.yellowpage.utils.AudioPlayer;

class SoundPlaybackListener extends AudioPlayer.PlaybackListener {
    final SoundPlayerView view;

    SoundPlaybackListener(AudioPlayer player, SoundPlayerView view) {
        player.super();
        this.view = view;
    }

    @Override
    public void onError() {
        view.post(new SoundTimeTask(view, false));
    }

    @Override
    public void onPrepared(int duration) {
    }

    @Override
    public void onFinished(int reason) {
        view.post(new SoundTimeTask(view, false));
    }
}
