/*
 * Advances a WaveLineView by one animation step on each message whose what is 1, and ignores other
 * messages.
 */
package com.hc360.yellowpage.view;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

class WaveLineHandler extends Handler {
    final WaveLineView view;

    WaveLineHandler(WaveLineView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // While startX is positive, the wave is moved back by one spacing and a new point is
            // added at the front.
            if (this.view.startX > 0) {
                int i;
                this.view.startX -= this.view.pointSpacing;
                // shift every point one slot back and create a new, alternating point at the front
                for (i = this.view.pointCount - 1; i >= 0; i--) {
                    if (i == 0) {
                        Rect front = this.view.points.get(0);
                        Rect newFront = new Rect();
                        // The new front point takes the opposite peak. With centerY 100 and
                        // amplitude 20, an old top of 120 gives a new top of 80, and any other old
                        // top gives 120.
                        if (front.top == this.view.centerY + this.view.amplitude) {
                            newFront.top = this.view.centerY - this.view.amplitude;
                        } else {
                            newFront.top = this.view.centerY + this.view.amplitude;
                        }
                        newFront.left = this.view.startX + (this.view.pointSpacing / 2);
                        newFront.right = this.view.startX + this.view.pointSpacing;
                        newFront.bottom = this.view.centerY;
                        this.view.points.set(0, newFront);
                    } else {
                        this.view.points.set(i, this.view.points.get(i - 1));
                    }
                }
            }
            // Every step moves the start and each point right by stepCount pixels. The Rects are
            // changed in place.
            this.view.startX += this.view.stepCount;
            for (int i = 0; i < this.view.pointCount; i++) {
                Rect point = this.view.points.get(i);
                point.left += this.view.stepCount;
                point.right += this.view.stepCount;
                this.view.points.set(i, point);
            }
            this.view.invalidate();
        }
    }
}
