/*
 * Guide-step listener for the detail screen's guide; reporting a step simply dismisses the
 * screen's guideView overlay.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.GuideBuilder;

class ReplyChangeListener implements GuideBuilder.GuideStepListener {
    final SolveQuestionDetail detail;

    ReplyChangeListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onGuideStep() {
        detail.guideView.dismiss();
    }
}
