/*
 * Opens the community homepage of a reply's author when the reply's avatar is tapped, starting the
 * activity from the adapter's SolveQuestionCommentActivity.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.ShowMessageEntity;

class ReplyAuthorClickListener implements View.OnClickListener {
    /**
     * Outer reference.
     */
    final SolveQuestionReplyAdapter adapter;

    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;

    ReplyAuthorClickListener(SolveQuestionReplyAdapter solveQuestionReplyAdapter, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        adapter = solveQuestionReplyAdapter;
        bean = userNreplysBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, CommunityHomepageActivity.class);
        // The reply's user id goes in the same accountid extra that AuthorHomeClickListener fills
        // from the message author.
        intent.putExtra("accountid", bean.getUserid());
        adapter.activity.startActivity(intent);
    }
}
