package com.hc360.yellowpage.guide;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Rounded-rectangle highlight with the given corner radius.
 */
public class CornerTransform extends Highlight {
    private final float radius;

    public CornerTransform(float radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, RectF target, Paint paint) {
        canvas.drawRoundRect(target, radius, radius, paint);
    }
}
