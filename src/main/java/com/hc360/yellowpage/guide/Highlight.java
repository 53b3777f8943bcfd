package com.hc360.yellowpage.guide;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Shape of the lit hole that a guide cuts around its target.
 */
public abstract class Highlight {
    public abstract void draw(Canvas canvas, RectF target, Paint paint);
}
