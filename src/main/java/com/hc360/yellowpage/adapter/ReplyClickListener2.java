/*
 * Opens CommentActivity to reply to one comment item, using request code 100 so the host
 * activity's onActivityResult receives the outcome. The adapter's mode picks the tag and type
 * extras, and adds questionid for mode 2 or linkid for mode 1. Modes 4 and 5, and any other value,
 * get none of these three extras.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.hc360.yellowpage.ui.CommentActivity;

class ReplyClickListener2 implements View.OnClickListener {
    final CommentHistoryAdapter adapter;
    final CommentHistoryEntity.DataBean data;

    ReplyClickListener2(final CommentHistoryAdapter commenthistoryadapter, final CommentHistoryEntity.DataBean datalist) {
        adapter = commenthistoryadapter;
        data = datalist;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CommentActivity.class);
        if (adapter.mode == 0) {
            intent.putExtra("tag", "saveUserComment");
            intent.putExtra("type", 1);

        } else if (adapter.mode == 2) { //问答 录音
            intent.putExtra("tag", "replyQuestionTeacher");
            intent.putExtra("questionid", "" + data.getId());
            intent.putExtra("type", 4);

        } else if (adapter.mode == 3) {
            intent.putExtra("tag", "saveUserComment");
            intent.putExtra("type", 1);
        } else if (adapter.mode == 1) {
            intent.putExtra("tag", "saveUserComment");
            intent.putExtra("linkid", "" + data.getId());
            intent.putExtra("type", 4);
        } else if (adapter.mode == 6) {
            intent.putExtra("tag", "saveUserComment");
            intent.putExtra("type", 1);
        }
        // Every mode sends objectid and toUserid as strings, e.g. id 42 becomes "42".
        intent.putExtra("objectid", "" + data.getId());
        intent.putExtra("toUserid", "" + data.getUserid());
        adapter.activity.startActivityForResult(intent, 100);
    }
}
