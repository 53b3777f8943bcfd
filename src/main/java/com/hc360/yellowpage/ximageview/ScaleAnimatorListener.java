/*
 * Turns an animator's absolute scale values into the relative steps scaleAt expects, scaling
 * around the fixed point (posX, posY).
 */
package com.hc360.yellowpage.ximageview;

import android.animation.ValueAnimator;

/**
 * Class: ScaleAnimatorListener
 * Description: listener of scale animator
 */
class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final TiledImageView owner;
    final int posX;
    final int posY;

    ScaleAnimatorListener(TiledImageView tiledImageView, int posX, int posY) {
        this.owner = tiledImageView;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float f = (float) animation.getAnimatedValue();
        // With lastScale at 1.5 and a new value of 2.0, the step is 2.0/1.5 ≈ 1.33 and the total
        // reaches 2.0. lastScale must therefore hold the start value when the animation begins.
        owner.scaleAt(posX,posY,f / owner.lastScale);
        owner.lastScale = f;
    }
}
