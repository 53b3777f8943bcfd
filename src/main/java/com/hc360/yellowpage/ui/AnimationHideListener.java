/*
 * Hides the question activity's model flow layout once the animation it listens to finishes,
 * leaving start and repeat events unhandled.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.view.animation.Animation;

class AnimationHideListener implements Animation.AnimationListener {
    private final AsKquestionActivity activity;

    AnimationHideListener(AsKquestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // GONE rather than INVISIBLE, so the layout stops taking space once the animation has
        // played out.
        activity.modelFlowLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }
}
