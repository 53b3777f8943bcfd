package com.hc360.yellowpage.guide;

import android.graphics.RectF;
import android.view.View;

/**
 * Puts the tip centred below the target.
 */
public class CenterCropTransform extends Component {
    @Override
    public int[] place(View tip, RectF target, int width, int height) {
        return new int[]{centerX(tip, target, width), (int) target.bottom};
    }
}
