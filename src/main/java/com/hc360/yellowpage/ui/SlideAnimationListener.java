package com.hc360.yellowpage.ui;

import android.view.View;
import android.view.animation.Animation;

/** Hides the search bar once it has slid out of view. */
class SlideAnimationListener implements Animation.AnimationListener {
    final YPSearchResultListActivity activity;

    SlideAnimationListener(YPSearchResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.barLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
