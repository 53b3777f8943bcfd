/*
 * Opens SolveQuestionCommentActivity for one reply from the question detail screen. Before that it
 * logs an analytics event with the screen's event parameters and stops any audio that is playing.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AudioPlayer;
import com.umeng.analytics.MobclickAgent;

class ReplyCommentClickListener implements View.OnClickListener {
    final UserReplyAdapter holder;
    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;

    ReplyCommentClickListener(UserReplyAdapter replyAdapterHolder, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        holder = replyAdapterHolder;
        bean = userNreplysBean;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(holder.questionDetail.getApplicationContext(), "question_salses_click_issue_details_button_issue_answer_teacher_reviews", holder.questionDetail.eventParams);
        AudioPlayer.getInstance().stopIfPlaying();
        Intent intent = new Intent(holder.questionDetail, SolveQuestionCommentActivity.class);
        // The question id, reply id and author id keep their own types instead of being turned
        // into strings as CommentReplyClickListener does. startActivity is used, so no result
        // comes back to the detail screen.
        intent.putExtra("questionid", holder.questionDetail.question.getId());
        intent.putExtra("replyid", bean.getReplyid());
        intent.putExtra("userid", bean.getUserid());
        holder.questionDetail.startActivity(intent);
    }
}
