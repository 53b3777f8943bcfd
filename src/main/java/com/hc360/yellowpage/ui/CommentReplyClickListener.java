/*
 * Click handler on a reply row. It opens QuestionCommentActivity to comment on that reply, and the
 * question detail screen that owns the adapter waits for a result under request code 200.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.ShowMessageEntity;

class CommentReplyClickListener implements View.OnClickListener {
    final UserReplyAdapter holder;
    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;

    CommentReplyClickListener(UserReplyAdapter replyAdapterHolder, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        holder = replyAdapterHolder;
        bean = userNreplysBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.questionDetail, QuestionCommentActivity.class);
        intent.putExtra("tag", "talkComment");
        // The question id, reply id and replied-to user id are sent as strings, each made by
        // appending an empty string. Type 4 and the talkComment tag are passed as fixed values
        // beside them.
        intent.putExtra("objectid", holder.questionDetail.question.getId() + "");
        intent.putExtra("linkid", bean.getReplyid() + "");
        intent.putExtra("type", 4);
        intent.putExtra("toUserid", bean.getUserid() + "");
        holder.questionDetail.startActivityForResult(intent, 200);
    }
}
