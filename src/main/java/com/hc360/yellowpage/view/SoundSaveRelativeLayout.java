package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Press-to-record area: reports press start, end (finger lifted inside) and cancel.
 */
public class SoundSaveRelativeLayout extends RelativeLayout {
    private PressListener listener;

    public SoundSaveRelativeLayout(Context context) {
        super(context);
    }

    public SoundSaveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PressListener {
        void onPressStart();

        void onPressEnd();

        void onPressCancel();
    }

    public void setOnOnSoundSaveTouchEventListener(PressListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onPressStart();
                break;
            case MotionEvent.ACTION_UP:
                if (event.getY() < 0 || event.getY() > getHeight()) listener.onPressCancel();
                else listener.onPressEnd();
                break;
            case MotionEvent.ACTION_CANCEL:
                listener.onPressCancel();
                break;
        }
        return true;
    }
}
