/*
 * Opens QuestionCommentActivity to reply to a question, passing the asker's id as a string, the
 * question id, a reply tag and the row's position, and starts it for a result.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.QuestionListModel;
import com.hc360.yellowpage.ui.QuestionCommentActivity;

class ReplyClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;
    final QuestionListModel.MsgBodyEntity entity;
    final int position;

    ReplyClickListener(QuestionAdapter questionAdapter, QuestionListModel.MsgBodyEntity msgbodyentity, int position) {
        this.adapter = questionAdapter;
        this.entity = msgbodyentity;
        this.position = position;
    }

    public void onClick(View view) {
        Intent toQuestionAnswer = new Intent(adapter.context, QuestionCommentActivity.class);
        toQuestionAnswer.putExtra("toUserid", entity.getUserid()+"");
        toQuestionAnswer.putExtra("questionid", entity.getId());
        toQuestionAnswer.putExtra("tag","回复");
        toQuestionAnswer.putExtra("postion", position);
        // Started through the adapter's Activity with request code 200, so the result returns to
        // that Activity's onActivityResult; the position is the one captured at bind time.
        adapter.activity.startActivityForResult(toQuestionAnswer, 200);

    }
}
