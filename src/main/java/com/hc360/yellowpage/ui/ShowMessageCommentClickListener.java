/*
 * Opens CommentActivity for the shown message, choosing the extras by the activity's type, and
 * waits for its result under request code 100.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

class ShowMessageCommentClickListener implements View.OnClickListener {
    /**
     * Outer reference.
     */
    final ShowMessageActity activity;

    ShowMessageCommentClickListener(ShowMessageActity showMessageActity) {
        activity = showMessageActity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CommentActivity.class);
        // Type 4 sends a user-comment tag with the message id as objectid, and type 3 sends a
        // teacher-reply tag with it as questionid; any other type sends only position.
        if (activity.type == 4) {
            intent.putExtra("tag", "saveUserComment");
            intent.putExtra("type", 1);
            intent.putExtra("objectid", "" + activity.detailEntity.getMsgBody().getId());
        } else if (activity.type == 3) {
            intent.putExtra("tag", "replyQuestionTeacher");
            intent.putExtra("questionid", "" + activity.detailEntity.getMsgBody().getId());
        }
        intent.putExtra("position", 1);
        activity.startActivityForResult(intent, 100);
    }
}
