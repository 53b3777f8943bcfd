/*
 * Click handler that sends the user from the question detail screen to
 * SolveQuestionCommentActivity for one reply. It first logs an analytics event with the screen's
 * event parameters and stops any playing audio.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AudioPlayer;
import com.umeng.analytics.MobclickAgent;

class ReplyReviewClickListener implements View.OnClickListener {
    final UserReplyAdapter holder;
    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;

    ReplyReviewClickListener(UserReplyAdapter replyAdapterHolder, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        holder = replyAdapterHolder;
        bean = userNreplysBean;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(holder.questionDetail.getApplicationContext(), "question_salses_click_issue_details_button_issue_answer_teacher_reviews", holder.questionDetail.eventParams);
        AudioPlayer.getInstance().stopIfPlaying();
        Intent intent = new Intent(holder.questionDetail, SolveQuestionCommentActivity.class);
        // Ids are passed with their own types, not as strings. The screen is opened with
        // startActivity, so the detail screen gets no result back from it.
        intent.putExtra("questionid", holder.questionDetail.question.getId());
        intent.putExtra("replyid", bean.getReplyid());
        intent.putExtra("userid", bean.getUserid());
        holder.questionDetail.startActivity(intent);
    }
}
