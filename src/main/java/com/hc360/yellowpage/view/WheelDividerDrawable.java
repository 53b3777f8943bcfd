/*
 * Draws a WheelView's two selection divider lines as a Drawable, with no support for alpha or
 * colour filters.
 */
package com.hc360.yellowpage.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class WheelDividerDrawable extends Drawable {
    final WheelView wheel;

    WheelDividerDrawable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void draw(Canvas canvas) {
        // Both lines span from one sixth to five sixths of viewWidth, for example from 100 to 500
        // when the width is 600. They sit at the y values from getDividerPositions.
        canvas.drawLine((float) ((this.wheel.viewWidth * 1) / 6), (float) this.wheel.getDividerPositions()[0], (float) ((this.wheel.viewWidth * 5) / 6), (float) this.wheel.getDividerPositions()[0], this.wheel.dividerPaint);
        canvas.drawLine((float) ((this.wheel.viewWidth * 1) / 6), (float) this.wheel.getDividerPositions()[1], (float) ((this.wheel.viewWidth * 5) / 6), (float) this.wheel.getDividerPositions()[1], this.wheel.dividerPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        // Returns 0, the value of PixelFormat.UNKNOWN.
        return 0;
    }
}
