/*
 * Wraps one shared MediaPlayer as a process-wide singleton that plays audio from a URL and reports
 * progress to up to two PlaybackListener objects. play swaps the primary listener and hands the
 * URL to a background PlayerStartThread, which resets the player and starts asynchronous
 * preparation. The separate buffering, prepared, completion and error listener classes read
 * primaryListener and secondaryListener directly and forward player events to them, and
 * PreparedListener starts playback once preparation ends. stop, pause and resume notify both
 * listeners before acting on the player, and currentUrl gates resume.
 */
package com.hc360.yellowpage.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioPlayer {

    public static final String MEDIA_FILE_PREFIX = "//114MediaFile";

    /**
     * Inner (non-static) class, so an instance needs an enclosing AudioPlayer to be created. In
     * the shown code onFinished gets reason 0 on natural completion and reason 1 when playback is
     * stopped or taken over by another listener.
     */
    public abstract class PlaybackListener {
        /**
         * 音频加载一部分时调用
         *
         * @param percent
         *            音频缓冲的百分比
         */
        public void onBuffering(int percent) {
        }

        /**
         * 音频加载错误时调用
         */
        public abstract void onError();

        /**
         * 音频加载结束时调用
         */
        public abstract void onPrepared(int duration);

        /**
         * 音频播放结束时调用
         * 
         * @param reason
         *            播放停止原因
         */
        public abstract void onFinished(int reason);

        public void onResume() {
        }

        public void onPause() {
        }
    }

    private static AudioPlayer instance = null;

    /**
     * Package-private so the listener classes and PlayerStartThread in this package can drive the
     * same player.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * primaryListener belongs to the latest caller of play and is replaced on each call;
     * secondaryListener is set on its own and is the only one that receives buffering updates.
     */
    PlaybackListener primaryListener, secondaryListener;

    String currentUrl;

    /**
     * Each framework listener gets this instance and reads its listener fields when the event
     * fires, so swapping listeners later needs no re-registration.
     */
    private AudioPlayer() {

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // 缓冲监听器
        mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
        // 加载监听器
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        // 播放完毕监听器
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        // 播放出错监听器
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
    }

    public static AudioPlayer getInstance() {
        // Locking on the class object makes concurrent first calls create just one instance.
        synchronized (AudioPlayer.class) {
            if (instance == null) {
                instance = new AudioPlayer();
            }
        }
        return instance;
    }

    /**
     * 根据指定的音频播发链接播放音频
     *
     * @param url
     *            音频链接
     * @param listener
     *            用于跟踪播放状态
     */
    public void play(String url, PlaybackListener listener) {
        // The previous owner hears reason 1 before it is replaced; passing the same listener again
        // skips that call.
        if (primaryListener != null && listener != primaryListener) {
            primaryListener.onFinished(1);
        }
        primaryListener = listener;
        prepare(url);
    }

    /**
     * 根据指定的音频播发链接进行音频准备工作
     *
     * @param url
     *            URL
     */
    public void prepare(String url) {
        // A new thread is started on every call, so this returns at once and currentUrl changes
        // only later, after that thread succeeds.
        new PlayerStartThread(this, url).start();
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Both listeners are told reason 1 before the player stops, even when nothing was playing.
        if (primaryListener != null) {
            primaryListener.onFinished(1);
        }
        if (secondaryListener != null) {
            secondaryListener.onFinished(1);
        }
        mediaPlayer.stop();
    }

    /**
     * 继续播放当前音频
     */
    public void resume() {
        // currentUrl stays null until a PlayerStartThread has requested preparation, so resume
        // does nothing before the first play.
        if (currentUrl != null) {
            if (primaryListener != null) {
                primaryListener.onResume();
            }
            if (secondaryListener != null) {
                secondaryListener.onResume();
            }
            mediaPlayer.start();
        }
    }

    /**
     * 暂停播放音频
     */
    public void pause() {
        if (isPlaying()) {
            if (primaryListener != null) {
                primaryListener.onPause();
            }
            if (secondaryListener != null) {
                secondaryListener.onPause();
            }
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void stopIfPlaying() {
        if (mediaPlayer != null && isPlaying()) {
            stop();
        }
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    /**
     * 格式化时间长度
     *
     * @param duration
     *            足够小的正整型值
     * @return 格式化成m′s″的结果
     */
    public static String formatDuration(int duration) {
        // Milliseconds to whole seconds, then split: 125000 gives 125 s, min 2, result "2′5″";
        // 45000 gives min 0, result "45″". Seconds are not zero-padded.
        duration /= 1000;
        int min = duration / 60;
        return min > 0 ? (min + "\u2032" + (duration - min * 60) + "\u2033") : (duration - min * 60)
                + "\u2033";
    }

    public void setSecondaryListener(PlaybackListener l) {
        secondaryListener = l;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

}
