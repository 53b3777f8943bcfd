/*
 * When a reply's row or text is tapped, opens a comment dialog to answer that reply if a device id
 * is set.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ToastHelper;

class ReplyItemClickListener implements View.OnClickListener {
    /**
     * Outer reference.
     */
     final SolveQuestionReplyAdapter adapter;

    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;

    ReplyItemClickListener(SolveQuestionReplyAdapter solveQuestionReplyAdapter, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        adapter = solveQuestionReplyAdapter;
        bean = userNreplysBean;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty also treats null as empty, so both a null and an empty device id lead
        // to the login prompt.
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
            FragmentManager fm = adapter.activity.getSupportFragmentManager();
            // The question id comes from the activity's launching intent and is 0 when that extra
            // is absent.
            CommentDialogFragment commentDialogFragment = new CommentDialogFragment(adapter.activity.getIntent().getIntExtra("questionid", 0), bean.getReplyid(), 4, bean.getUserid());
            commentDialogFragment.show(fm, "talk_answer_dialog");

        } else {
            ToastHelper.getInstance().show("请登录后再评论！");
        }
    }
}
