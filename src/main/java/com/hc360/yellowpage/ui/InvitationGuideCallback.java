/*
 * Guide step callback that moves the invitation screen's guide view to its next highlight,
 * reaching the activity through the runnable that built it.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.GuideBuilder;

class InvitationGuideCallback implements GuideBuilder.GuideStepListener {

  final InvitationGuideRunnable guideRunnable;

  InvitationGuideCallback(InvitationGuideRunnable guideRunnable) {
    this.guideRunnable = guideRunnable;
  }

  @Override public void onGuideStep() {
    this.guideRunnable.activity.guideView.next();
  }
}
