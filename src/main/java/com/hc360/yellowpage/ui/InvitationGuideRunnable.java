/*
 * Builds and shows a two-step guide overlay on the invitation screen: first the matching text,
 * then the invite button in the third list row. If that row or its button is not there yet, it
 * does nothing.
 */
package com.hc360.yellowpage.ui;

import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.guide.BlurTransform;
import com.hc360.yellowpage.guide.CenterCropTransform;
import com.hc360.yellowpage.guide.CircleHighlightTransform;
import com.hc360.yellowpage.guide.CornerTransform;
import com.hc360.yellowpage.view.GuideBuilder;

/**
 * 邀请对练界面的引导图层
 */
class InvitationGuideRunnable implements Runnable {

  final MarketingPracticeInvitationActivity activity;

  InvitationGuideRunnable(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    // getChildAt(2) is the third laid-out child, so when fewer than three rows exist no guide is
    // shown.
    if (activity.recyclerView.getChildAt(2) != null
        && activity.recyclerView.getChildAt(2).findViewById(R.id.invitation_btn) != null) {
      activity.guideView =
          new GuideBuilder(activity).addHighlight(
              activity.matchingText,
              R.layout.btn_matchfocus_guide,
              new CornerTransform(25.0F),
              new BlurTransform()).addHighlight(
              (TextView) activity.recyclerView.getChildAt(2).findViewById(R.id.invitation_btn),
              R.layout.btn_invite_guide,
              new CircleHighlightTransform(25.0F),
              new CenterCropTransform()).setCancelable(false).build().setListener(new InvitationGuideCallback(this));

      // The guide view is stored on the activity so the step callback can call next on it.
      activity.guideView.show();
    }
  }
}
