/*
 * An XRecyclerView that takes over a touch stream only when its parent class would intercept and
 * the drag so far is more vertical than horizontal, leaving mostly sideways drags to child views.
 */
package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyXreCleView extends XRecyclerView {
    private GestureDetector gestureDetector = new GestureDetector(new ScrollDirectionListener());

    public MyXreCleView(Context context) {
        super(context);
    }

    public MyXreCleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyXreCleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //scroll direction listener will take all scroll events and decide whether
    //do intercept based on the ratio between x and y directions
    class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Example: distanceX 3 and distanceY 10 returns true, so the list intercepts; 10 and 3
            // returns false and the child keeps the drag.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
    View.OnTouchListener touchListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The && short-circuits, so the detector only sees events the parent already wants; a down
        // event never passes, because SimpleOnGestureListener.onDown returns false.
        return super.onInterceptTouchEvent(e) && gestureDetector.onTouchEvent(e);
    }
}
