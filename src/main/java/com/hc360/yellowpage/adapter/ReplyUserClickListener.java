/*
 * Opens CommunityHomepageActivity for the user a comment replies to, passing that user's id,
 * sourceUid and follow state.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommunityHomepageActivity;

/**
 * Click handler for the user a reply is addressed to — opens CommunityHomepageActivity
 * for that user.
 */
class ReplyUserClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final int position;

    ReplyUserClickListener(CommentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, CommunityHomepageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The comment is looked up by position at click time, so it reflects the owner's comments
        // list as it is then; a null replyUser throws.
        intent.putExtra("uid", owner.comments.get(position).replyUser.id);
        intent.putExtra("phone", owner.comments.get(position).replyUser.sourceUid);
        intent.putExtra("islike", owner.comments.get(position).replyUser.isFollowed);
        owner.context.startActivity(intent);
    }
}
