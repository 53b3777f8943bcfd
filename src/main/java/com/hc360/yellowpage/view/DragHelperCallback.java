/*
 * Drives the vertical drag of a DragTopLayout's content view through ViewDragHelper and keeps the
 * layout's contentTop in step with it. Touches on the top view are redirected to the content view
 * when captureTop is set. Each move relayouts the layout and updates its ratio. On release the
 * content settles either fully open below the top view or collapsed at padding plus
 * collapseOffset.
 */
package com.hc360.yellowpage.view;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Class: DragHelperCallback
 * Description: drag callback
 */
class DragHelperCallback extends ViewDragHelper.Callback{
    final DragTopLayout layout;
    DragHelperCallback(DragTopLayout dragTopLayout) {
        this.layout = dragTopLayout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // touching the top view drags the content view instead
        if (child == layout.topView && layout.captureTop) {
            // Capturing the content view directly and returning false keeps the helper from
            // capturing the top view itself.
            layout.dragHelper.captureChildView(layout.dragContentView, pointerId);
            return false;
        }
        return child == layout.dragContentView;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        layout.contentTop = top;
        layout.requestLayout();// force reLayout
        // contentTop is stored first so the ratio and change callbacks both read the new position.
        layout.calculateRatio(layout.contentTop);
        layout.onContentTopChanged();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return layout.dragRange;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        if(layout.overDrag){
            return Math.max(top, layout.getPaddingTop() + layout.collapseOffset);
        }else{
            // Without overDrag, the top stays between padding plus collapseOffset and
            // topViewHeight.
            return Math.min(layout.topViewHeight, Math.max(top, layout.getPaddingTop() + layout.collapseOffset));
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        int top;
        // Any downward fling, or a position past topViewHeight, opens: a slow upward release at
        // contentTop 100 with topViewHeight 300 collapses.
        if (yvel > 0 || layout.contentTop > layout.topViewHeight) {
            top = layout.topViewHeight + layout.getPaddingTop();
        } else {
            top = layout.getPaddingTop() + layout.collapseOffset;
        }

        layout.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top);
        layout.postInvalidate();
    }

    @Override
    public void onViewDragStateChanged(int state) {
        super.onViewDragStateChanged(state);
    }
}
