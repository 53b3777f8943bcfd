package com.hc360.yellowpage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index. The touched letter goes to the listener and shows in the text view while
 * the finger is down.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView textView;
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(h * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) textView.setVisibility(INVISIBLE);
        } else if (i != choose && i >= 0 && i < LETTERS.length) {
            choose = i;
            if (listener != null) listener.onLetterChanged(LETTERS[i]);
            if (textView != null) {
                textView.setText(LETTERS[i]);
                textView.setVisibility(VISIBLE);
            }
        }
        invalidate();
        return true;
    }
}
