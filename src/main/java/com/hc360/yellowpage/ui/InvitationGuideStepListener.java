/*
 * Moves the invitation screen's guide view one step forward whenever the guide reports a step;
 * guideView must already be set.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.GuideBuilder;

class InvitationGuideStepListener implements GuideBuilder.GuideStepListener {

  final MarketingPracticeInvitationActivity activity;

  InvitationGuideStepListener(MarketingPracticeInvitationActivity activity) {

    this.activity = activity;
  }

  @Override public void onGuideStep() {
    activity.guideView.next();
  }
}
