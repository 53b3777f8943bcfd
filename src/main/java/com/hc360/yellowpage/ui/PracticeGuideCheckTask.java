package com.hc360.yellowpage.ui;

class PracticeGuideCheckTask implements Runnable {

  final MarketingPracticeActivity activity;

  PracticeGuideCheckTask(MarketingPracticeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    // initPage runs only after the course list has laid out at least three children (the guide
    // targets the third) and guideShown is set.
    if (activity.courseList.getChildCount() > 2 && activity.guideShown) {
      activity.initPage();
    }
  }
}
