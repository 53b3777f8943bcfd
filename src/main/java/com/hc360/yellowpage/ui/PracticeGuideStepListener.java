/*
 * Moves the practice screen's guide view to its next highlight each time the guide reports a
 * finished step.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.GuideBuilder;

class PracticeGuideStepListener implements GuideBuilder.GuideStepListener {

  final MarketingPracticeActivity activity;

  PracticeGuideStepListener(MarketingPracticeActivity activity) {

    this.activity = activity;
  }

  @Override public void onGuideStep() {
    activity.guideView.next();
  }
}
