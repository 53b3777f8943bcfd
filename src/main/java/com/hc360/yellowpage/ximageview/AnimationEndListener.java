/*
 * Tells the owning TiledImageView that an animation is over, whether it ended or was cancelled;
 * start and repeat events are ignored.
 */
package com.hc360.yellowpage.ximageview;

import android.animation.Animator;

/**
 * Class: AnimationEndListener
 * Description: animation end listener
 */
class AnimationEndListener implements Animator.AnimatorListener {
    final TiledImageView owner;
    AnimationEndListener(TiledImageView tiledImageView) {
        this.owner = tiledImageView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.onAnimationFinished();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation reports
        // finished twice.
        owner.onAnimationFinished();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
