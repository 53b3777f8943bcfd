package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows slide left by getRightViewWidth() to show their right-hand buttons.
 */
public class SwipeListView extends ListView {
    private final int rightViewWidth;
    private float downX, downY;
    private View row;
    private boolean swiping;
    private int startScroll;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightViewWidth = (int) (80 * getResources().getDisplayMetrics().density);
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    /** Slides the row holding view back. */
    public void removeItemView(View view) {
        while (view != null && view.getParent() != this) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null) view.scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            View old = row;
            row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            if (old != null && old != row) old.scrollTo(0, 0);
            startScroll = row == null ? 0 : row.getScrollX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = downX - ev.getX();
        if (row != null && ev.getAction() == MotionEvent.ACTION_MOVE
                && (swiping || Math.abs(dx) > 20 && Math.abs(dx) > Math.abs(ev.getY() - downY))) {
            swiping = true;
            row.scrollTo(Math.max(0, Math.min(rightViewWidth, startScroll + (int) dx)), 0);
            return true;
        }
        if (swiping && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            row.scrollTo(row.getScrollX() > rightViewWidth / 2 ? rightViewWidth : 0, 0);
            swiping = false;
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
