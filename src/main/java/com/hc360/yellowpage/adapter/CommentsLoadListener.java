/*
 * Fills the comment area of a feed row once the SDK returns the feed's comments. It shows the
 * count, the first comment with its author, and a show-all line when there are more. The holder is
 * the row's view holder at request time, and onComplete forwards to onCommentsLoaded.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter.HotCommunityViewHolder;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;

class CommentsLoadListener extends Listeners.SimpleFetchListener<CommentResponse> {
    final HotCommunityAdapter adapter;
    final HotCommunityViewHolder holder;

    CommentsLoadListener(HotCommunityAdapter adapter, HotCommunityViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onComplete(CommentResponse response) {
        onCommentsLoaded(response);
    }

    public void onCommentsLoaded(CommentResponse response) {
        // A nonzero errCode leaves the holder untouched, so it keeps whatever it showed before.
        if (response.errCode == 0) {
            holder.commentCountText.setText("" + response.result.size());
            if (response.result.size() >= 1) {
                holder.findAllLayout.setVisibility(View.VISIBLE);
                holder.commentNameText.setText(response.result.get(0).creator.name + ":");

                holder.commentNameText.setOnClickListener(new CommentCreatorClickListener(this, response));
                holder.commentContentText.setText(response.result.get(0).text);
                // Example: 3 comments show the first one plus the label 显示全部3条评论, while exactly 1
                // comment hides that label.
                if (response.result.size() > 1) {
                    holder.showAllText.setVisibility(View.VISIBLE);
                    holder.showAllText.setText("显示全部" + response.result.size() + "条评论");
                } else {
                    holder.showAllText.setVisibility(View.GONE);
                }
            } else {
                // With no comments, both the preview block and the label are hidden, so a recycled
                // row does not keep an earlier feed's comment.
                holder.findAllLayout.setVisibility(View.GONE);
                holder.showAllText.setVisibility(View.GONE);
            }
        }
    }
}
