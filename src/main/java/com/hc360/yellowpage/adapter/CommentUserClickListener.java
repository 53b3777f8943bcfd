/*
 * Opens CommunityHomepageActivity for one comment author, passing the user's id as "uid",
 * sourceUid as "phone" and the follow state as "islike". FLAG_ACTIVITY_NEW_TASK lets the start
 * succeed even when the adapter holds a non-Activity context.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommunityHomepageActivity;
import com.umeng.comm.core.beans.CommUser;

class CommentUserClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommUser user;

    CommentUserClickListener(CommentAdapter adapter, CommUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CommunityHomepageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid", user.id);
        intent.putExtra("phone", user.sourceUid);
        intent.putExtra("islike", user.isFollowed);
        adapter.context.startActivity(intent);
    }
}
