/*
 * Handles the like button: plays a bounce on the like image, then hands the message id, the
 * like-count view and the message body to the activity's loadChapterList.
 */
package com.hc360.yellowpage.ui;

import android.animation.ObjectAnimator;
import android.view.View;

class ShowMessageLikeClickListener implements View.OnClickListener {
    /**
     * Outer reference.
     */
    final ShowMessageActity activity;

    ShowMessageLikeClickListener(ShowMessageActity showMessageActity) {
        activity = showMessageActity;
    }

    @Override
    public void onClick(View view) {
       // The keyframes 1, 2, 1, 2, 1 over 500 ms give two vertical pulses.
       ObjectAnimator.ofFloat(activity.likeImage, "scaleY", new float[]{1.0F, 2.0F, 1.0F, 2.0F, 1.0F}).setDuration(500L).start();
       activity.loadChapterList(activity.detailEntity.getMsgBody().getId(), activity.likeCountText, activity.detailEntity.getMsgBody());
    }
}
