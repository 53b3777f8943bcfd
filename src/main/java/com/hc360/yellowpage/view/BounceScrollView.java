/*
 * Adds an elastic overscroll to a ScrollView. When the content is already at its top or bottom,
 * finger drags shift the single child by half the drag distance. On release, the child is laid out
 * back where it sat before the drag, with a short animation. originalRect holds the child's bounds
 * from the first edge drag and also serves as the flag that tells whether a reset is needed.
 */
package com.hc360.yellowpage.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {

    private View contentView;
    private Rect originalRect = new Rect();
    /**
     * True once a move event has been handled in the current gesture; cleared on up or cancel.
     */
    private boolean isMoving = false;
    private float lastY;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0)
            contentView = getChildAt(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null != contentView)
            handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    public void handleTouch(MotionEvent ev) {
        int dy = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getY();
                // lastY is updated only on move events, so the first move of a gesture would be
                // measured against the previous gesture's last point. Zeroing dy for that event
                // avoids a jump.
                dy = (int) (lastY - currentY);
                if (!isMoving)
                    dy = 0;
                lastY = currentY;
                if (isAtEdge()) {
                    if (originalRect.isEmpty())
                        originalRect.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    // Using half of dy gives the drag resistance: a 40 px downward drag (dy of
                    // -40) moves the child 20 px down.
                    contentView.layout(contentView.getLeft(), contentView.getTop() - dy / 2,
                            contentView.getRight(), contentView.getBottom() - dy / 2);

                }
                isMoving = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // hasMoved is true only if an edge drag recorded bounds, so releasing after an
                // ordinary scroll triggers no reset.
                if (hasMoved()) {
                    resetPosition();
                }
                isMoving = false;
                break;
            default:
                break;
        }
    }

    public void resetPosition() {
        TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        anim.setDuration(200);
        contentView.startAnimation(anim);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right,
                originalRect.bottom);
        // Clearing the rect marks the child as not displaced, so the next edge drag records fresh
        // bounds.
        originalRect.setEmpty();
    }

    public boolean hasMoved() {
        return !originalRect.isEmpty();
    }

    public boolean isAtEdge() {
        // offset is the largest possible scrollY. For example, a 1500 px child in a 1000 px view
        // gives 500, so a scrollY of 0 or 500 counts as an edge.
        int offset = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return (scrollY == 0 || scrollY == offset);
    }
}
