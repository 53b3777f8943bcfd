/*
 * Row click handler for the question detail list. A reply row logs an analytics event, stops audio
 * playback, and opens SolveQuestionCommentActivity for that reply.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AudioPlayer;
import com.umeng.analytics.MobclickAgent;

class SolveQuestionItemClickListener implements AdapterView.OnItemClickListener {
    final SolveQuestionDetail detail;

    SolveQuestionItemClickListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 is the list header
        if (i >= 1) {
            MobclickAgent.onEvent(detail.getApplicationContext(), "question_salses_click_issue_details_button_issue_answer_teacher_reviews", detail.eventParams);
            AudioPlayer.getInstance().stopIfPlaying();
            Intent intent = new Intent(detail, SolveQuestionCommentActivity.class);
            // Adapter position i maps to reply i - 1 in the question's reply list. For example,
            // the first reply row, at position 1, reads index 0.
            ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean = detail.question.getUserNreplys().get(i - 1);
            // The ids keep their own types, matching the intents built by the reply row buttons
            // that open this same screen.
            intent.putExtra("questionid", detail.question.getId());
            intent.putExtra("replyid", userNreplysBean.getReplyid());
            intent.putExtra("userid", userNreplysBean.getUserid());
            detail.startActivity(intent);
        }
    }
}
