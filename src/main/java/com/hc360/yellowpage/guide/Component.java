package com.hc360.yellowpage.guide;

import android.graphics.RectF;
import android.view.View;

/**
 * Places a guide's tip view next to its target.
 */
public abstract class Component {
    /** Returns the tip's top-left corner for a measured tip, the target and the overlay size. */
    public abstract int[] place(View tip, RectF target, int width, int height);

    static int centerX(View tip, RectF target, int width) {
        return (int) Math.max(0, Math.min(width - tip.getMeasuredWidth(), target.centerX() - tip.getMeasuredWidth() / 2f));
    }
}
