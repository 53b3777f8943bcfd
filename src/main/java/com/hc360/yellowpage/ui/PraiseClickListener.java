/*
 * Like button handler for one reply row. It passes the reply id, the TextView that shows the
 * reply's praise, and the reply bean to the detail screen's likeReply.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.entity.ShowMessageEntity;

class PraiseClickListener implements View.OnClickListener {
    final UserReplyAdapter holder;
    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;
    final TextView praiseView;

    PraiseClickListener(UserReplyAdapter replyAdapterHolder, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean, TextView textView) {
        holder = replyAdapterHolder;
        bean = userNreplysBean;
        praiseView = textView;
    }

    @Override
    public void onClick(View view) {
        holder.questionDetail.likeReply(bean.getReplyid(), praiseView, bean);
    }
}
