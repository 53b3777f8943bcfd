package com.hc360.yellowpage.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Two children: a top view (first) and a content view (second) that is dragged up over it and down
 * to show it again.
 */
public class DragTopLayout extends FrameLayout {
    static final int EXPANDED = 0, COLLAPSED = 1, SLIDING = 2;
    final ViewDragHelper dragHelper;
    View topView;
    View dragContentView;
    int contentTop;
    int topViewHeight;
    int dragRange;
    int collapseOffset;
    boolean overDrag = true;
    boolean captureTop = true;
    boolean dragEnabled = true;
    float ratio;
    int panelState = EXPANDED;
    private float downY;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragHelperCallback(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            topView = getChildAt(0);
            dragContentView = getChildAt(1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (dragContentView == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        dragRange = getHeight();
        int height = topView.getMeasuredHeight();
        if (topViewHeight != height) {
            if (panelState == EXPANDED) {
                contentTop = height;
            } else if (panelState == COLLAPSED) {
                contentTop = collapseOffset;
            }
            topViewHeight = height;
        }
        if (dragContentView.getHeight() != 0 && dragContentView.getHeight() != getHeight() - collapseOffset) {
            ViewGroup.LayoutParams lp = dragContentView.getLayoutParams();
            lp.height = getHeight() - collapseOffset;
            dragContentView.setLayoutParams(lp);
        }
        int w = right - left;
        topView.layout(0, Math.min(topView.getPaddingTop(), contentTop - topViewHeight), w, contentTop);
        dragContentView.layout(0, contentTop, w, contentTop + dragContentView.getMeasuredHeight());
    }

    void calculateRatio(float top) {
        ratio = (top - collapseOffset) / (topViewHeight - collapseOffset);
    }

    void onContentTopChanged() {
        panelState = ratio <= 0 ? COLLAPSED : ratio >= 1 ? EXPANDED : SLIDING;
    }

    public void openTopView(boolean anim) {
        if (dragContentView == null) return;
        contentTop = topViewHeight + getPaddingTop();
        panelState = EXPANDED;
        if (anim) {
            post(new DragTopSlideTask(this, contentTop));
        } else {
            requestLayout();
        }
    }

    public void setDragEnabled(Boolean enabled) {
        dragEnabled = enabled;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragContentView == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        // dragging up while collapsed scrolls the content instead
        if (!dragEnabled || (ev.getY() < downY && contentTop <= getPaddingTop() + collapseOffset)) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragContentView == null) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }
}
