package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView that shows all its rows (for use inside scrolling parents). A touch on no item goes
 * to the listener; when it returns false the touch is left to the parent.
 */
public class MyGridview extends GridView {
    private OnGridItemLongClickListener invalidListener;

    public MyGridview(Context context) {
        super(context);
    }

    public MyGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnGridItemLongClickListener {
        boolean onInvalidPosition(int action);
    }

    public void setOnTouchInvalidPositionListener(OnGridItemLongClickListener listener) {
        invalidListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (invalidListener != null && isEnabled() && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            super.onTouchEvent(event);
            return invalidListener.onInvalidPosition(event.getActionMasked());
        }
        return super.onTouchEvent(event);
    }
}
