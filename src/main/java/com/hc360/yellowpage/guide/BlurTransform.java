package com.hc360.yellowpage.guide;

import android.graphics.RectF;
import android.view.View;

/**
 * Puts the tip centred above the target.
 */
public class BlurTransform extends Component {
    @Override
    public int[] place(View tip, RectF target, int width, int height) {
        return new int[]{centerX(tip, target, width), (int) target.top - tip.getMeasuredHeight()};
    }
}
