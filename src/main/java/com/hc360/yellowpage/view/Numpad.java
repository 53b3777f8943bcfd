/*
 * A phone-style keypad that inflates view_numpad into itself, wires each tagged ImageButton to
 * onClick, and sends each press to an attached EditText as a key-down event while playing a short
 * tone on a new thread. The ToneGenerator is created in the constructor and again on attach, and
 * released on detach; every access to it holds lock, so a tone thread cannot use it during
 * release. Without setEditText, presses only play tones.
 */
package com.hc360.yellowpage.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.hc360.yellowpage.R;

/**
 * Custom numpad widget
 *
 */
public class Numpad extends LinearLayout implements View.OnClickListener {


    private AudioManager audioManager;
    private ToneGenerator toneGenerator;
    /**
     * Guards toneGenerator between the UI thread, which creates and releases it, and the
     * ToneThread workers.
     */
    private Object lock = new Object();

    private EditText editText;
    private ImageButton keyButton;

    public Numpad(Context context) {
        this(context, null);
    }

    public Numpad(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_numpad, this, true);

        createToneGenerator();

        if (audioManager == null) {
            audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @Override
    protected void onFinishInflate() {
        bindKeys(this);
        super.onFinishInflate();
    }

    private void bindKeys(ViewGroup vg) {
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup) {
                bindKeys((ViewGroup) v);
            } else {
                // Each ImageButton with a non-empty tag takes that tag, parsed as an integer, as
                // its id, so the layout's tags must be the numbers 1 to 12 that onClick switches
                // on; a non-numeric tag makes parseInt throw.
                if (v instanceof ImageButton && !TextUtils.isEmpty(v.getTag().toString())) {
                    v.setId(Integer.parseInt(v.getTag().toString()));
                    v.setOnClickListener(this);
                }
            }
        }

    }

    /**
     * 设置文本域
     * @param editText
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Ids 1 to 9 send the matching digit; 10, 11 and 12 form the bottom row of star, 0 and
        // pound. Any other id is ignored.
        switch (v.getId()) {
            case 1:
                sendKey(KeyEvent.KEYCODE_1);
                playTone(1);
                break;
            case 2:
                sendKey(KeyEvent.KEYCODE_2);
                playTone(2);
                break;
            case 3:
                sendKey(KeyEvent.KEYCODE_3);
                playTone(3);
                break;
            case 4:
                sendKey(KeyEvent.KEYCODE_4);
                playTone(4);
                break;
            case 5:
                sendKey(KeyEvent.KEYCODE_5);
                playTone(5);
                break;
            case 6:
                sendKey(KeyEvent.KEYCODE_6);
                playTone(6);
                break;
            case 7:
                sendKey(KeyEvent.KEYCODE_7);
                playTone(7);
                break;
            case 8:
                sendKey(KeyEvent.KEYCODE_8);
                playTone(8);
                break;
            case 9:
                sendKey(KeyEvent.KEYCODE_9);
                playTone(9);
                break;
            case 10:
                sendKey(KeyEvent.KEYCODE_STAR);
                playTone(7);
                break;
            case 11:
                sendKey(KeyEvent.KEYCODE_0);
                playTone(8);
                break;
            case 12:
                sendKey(KeyEvent.KEYCODE_POUND);
                playTone(9);
                break;
        }
    }

    /**
     * 按下删除键
     */
    public void backspace() {
        sendKey(KeyEvent.KEYCODE_DEL);
        playTone(21);
    }

    /**
     * 按下相应键值
     * @param keyCode
     */
    private void sendKey(int keyCode) {
        KeyEvent keyEvent;
        // Only a down event is built, and it goes straight to editText.onKeyDown; no matching up
        // event is sent.
        keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        if (editText != null) {
            editText.onKeyDown(keyCode, keyEvent);
        }
    }

    private void playTone(int tone) {
        // A new thread per press keeps the ringer check and the tone start off the calling thread.
        new ToneThread(tone).start();
    }

    class ToneThread extends Thread {
        int toneCode = -1;

        public ToneThread(int toneCode) {
            this.toneCode = toneCode;
        }

        @Override
        public void run() {
            // Codes of zero or below are ignored; other codes go to startTone for 100 ms unless
            // the ringer is silent or vibrate-only.
            if (toneCode > 0) {
                int ringerMode = audioManager.getRingerMode();
                if ((ringerMode == AudioManager.RINGER_MODE_SILENT)
                        || (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
                    return;
                }

                synchronized (lock) {
                    // The null check must sit inside the lock: creation may have failed, or a
                    // detach may have released the generator after this thread started.
                    if (toneGenerator != null)
                        toneGenerator.startTone(toneCode, 100);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createToneGenerator();
    }

    private void createToneGenerator() {
        // toneGenerator is null at construction, and again after a detach has released it.
        synchronized (lock) {
            if (toneGenerator == null) {
                try {
                    // MAX_VOLUME - 40 gives 60 on ToneGenerator's 0 to 100 scale; if creation
                    // throws a RuntimeException the field stays null, and later tones are skipped
                    // instead of failing.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC,
                            ToneGenerator.MAX_VOLUME - 40);
                } catch (RuntimeException e) {
                    toneGenerator = null;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Setting the field to null after release lets the next attach build a fresh generator.
        synchronized (lock) {
            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE) {
            if (editText != null) {
            }
        }
    }
}
