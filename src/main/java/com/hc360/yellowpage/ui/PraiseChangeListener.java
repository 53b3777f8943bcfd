/*
 * Guide-step callback that closes the detail screen's guide overlay by dismissing guideView
 * whenever the guide reports a step.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.GuideBuilder;

class PraiseChangeListener implements GuideBuilder.GuideStepListener {
    final SolveQuestionDetail detail;

    PraiseChangeListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onGuideStep() {
        detail.guideView.dismiss();
    }
}
