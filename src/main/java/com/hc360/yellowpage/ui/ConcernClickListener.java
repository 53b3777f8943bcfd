/*
 * Click handler for the follow-question button; it toggles the loaded question's follow state by
 * calling concernQuestion or unconcernQuestion on the detail screen.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ConcernClickListener implements View.OnClickListener {
    final SolveQuestionDetail detail;

    ConcernClickListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onClick(View view) {
        // The question is loaded asynchronously, so clicks before it arrives do nothing.
        if (detail.question == null) {
            return;
        }
        // isConcern 0 means the question is not followed yet. Only this follow branch records a
        // MobclickAgent event with the screen's event parameters.
        if (detail.question.getIsConcern() == 0) {
            //友盟统计  销售  点击“关注问题”按钮点击量
            MobclickAgent.onEvent(detail.getApplicationContext(), "Sales_Click_the button_Concerned_about_the_problem", detail.eventParams);
            detail.concernQuestion();
        } else {
            detail.unconcernQuestion();
        }
    }
}
