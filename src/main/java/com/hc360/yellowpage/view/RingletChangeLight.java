package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Page indicator: a row of dots, the highlighted one in the second drawable.
 */
public class RingletChangeLight extends LinearLayout {
    private int normalRes, highlightRes;
    private int current;

    public RingletChangeLight(Context context) {
        this(context, null);
    }

    public RingletChangeLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorDrawables(int normal, int highlight) {
        normalRes = normal;
        highlightRes = highlight;
    }

    public void setIndicatorCount(int count) {
        removeAllViews();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            addView(dot);
        }
        setHightlightIndicator(current);
    }

    public void setHightlightIndicator(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == index ? highlightRes : normalRes);
        }
    }
}
