/*
 * Opens the community homepage of the author of the first comment in a loaded comment list,
 * passing that author's id, source uid and follow flag as extras.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommunityHomepageActivity;
import com.umeng.comm.core.nets.responses.CommentResponse;

class CommentCreatorClickListener implements View.OnClickListener {
    final CommentsLoadListener parent;
    final CommentResponse response;

    CommentCreatorClickListener(CommentsLoadListener commentsLoadListener, CommentResponse commentResponse) {
        this.parent = commentsLoadListener;
        this.response = commentResponse;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.adapter.context, CommunityHomepageActivity.class);
        // NEW_TASK lets startActivity work when the adapter's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Reads result element 0; CommentsLoadListener attaches this listener only when the list
        // holds at least one comment.
        intent.putExtra("uid", response.result.get(0).creator.id);
        intent.putExtra("phone", response.result.get(0).creator.sourceUid);
        intent.putExtra("islike", response.result.get(0).creator.isFollowed);
        parent.adapter.context.startActivity(intent);
    }
}
