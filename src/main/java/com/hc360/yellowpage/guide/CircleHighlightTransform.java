package com.hc360.yellowpage.guide;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Circular highlight around the target, with the given margin.
 */
public class CircleHighlightTransform extends Highlight {
    private final float margin;

    public CircleHighlightTransform(float margin) {
        this.margin = margin;
    }

    @Override
    public void draw(Canvas canvas, RectF target, Paint paint) {
        canvas.drawCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2 + margin, paint);
    }
}
