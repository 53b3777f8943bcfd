/*
 * Seek bar listener for AudioPlayActivity that ignores progress changes during a drag and seeks
 * only once the touch ends.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;
import android.widget.SeekBar;

/**
 * 文件描述：seekBar的监听
 */

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final AudioPlayActivity activity;

    SeekBarChangeListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The progress uses the scale set by onPrepared's max, so it passes straight to seekTo
        // without conversion.
        int pos = seekBar.getProgress();
        activity.mediaPlayer.seekTo(pos);
        Log.e("TAG", "seekTo:" + pos);
    }
}
