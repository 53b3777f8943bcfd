/*
 * Plays a 500 ms vertical bounce on the like icon, scaling it to double height twice, then sends
 * the like request through the adapter. The animation runs before the server answers and whatever
 * the answer is.
 */
package com.hc360.yellowpage.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.hc360.yellowpage.entity.CommentHistoryEntity;

class PraiseClickListener3 implements View.OnClickListener {
    final CommentHistoryAdapter adapter;
    final CommentHistoryAdapter.CommentViewHolder holder;
    final CommentHistoryEntity.DataBean data;

    PraiseClickListener3(final CommentHistoryAdapter commenthistoryadapter, final CommentHistoryAdapter.CommentViewHolder commentviewholder, final CommentHistoryEntity.DataBean datalist) {
        adapter = commenthistoryadapter;
        holder = commentviewholder;
        data = datalist;
    }

    public void onClick(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.likeImage, "scaleY", new float[]{1.0F, 2.0F, 1.0F, 2.0F, 1.0F});
        animator.setDuration(500L).start();
        adapter.loadChapterList(data.getId(), holder.likeCountText, data);
    }
}
