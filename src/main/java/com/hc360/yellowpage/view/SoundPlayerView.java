package com.hc360.yellowpage.view;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.utils.AudioPlayer;

import java.util.HashMap;

/**
 * Shows an audio's length; a tap plays it with AudioPlayer, a second tap stops it.
 */
public class SoundPlayerView extends LinearLayout implements View.OnClickListener {
    final TextView timeText;
    private String soundPath;
    private int soundTime;
    private SoundPlaybackListener listener;

    public SoundPlayerView(Context context) {
        this(context, null);
    }

    public SoundPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        timeText = new TextView(context);
        addView(timeText);
        super.setOnClickListener(this);
    }

    /** Sets the audio at url (or path) and its length in milliseconds. */
    public void setAudio(String url, int timeLength) {
        soundPath = url;
        soundTime = timeLength;
        showTime(false);
    }

    /** Sets the audio at path (local or http) and reads its length from the file. */
    public void setSoundPath(String path) {
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        setAudio(path, duration);
    }

    public String getSoundPaht() {
        return soundPath;
    }

    public int getSoundTime() {
        return soundTime;
    }

    void showTime(boolean playing) {
        timeText.setText((playing ? "\u25a0 " : "\u25b6 ") + AudioPlayer.formatDuration(soundTime));
    }

    @Override
    public void onClick(View v) {
        AudioPlayer player = AudioPlayer.getInstance();
        if (listener != null && player.isPlaying() && soundPath != null && soundPath.equals(player.getCurrentUrl())) {
            player.stop();
            return;
        }
        if (soundPath == null) return;
        listener = new SoundPlaybackListener(player, this);
        player.play(soundPath, listener);
        showTime(true);
    }
}
