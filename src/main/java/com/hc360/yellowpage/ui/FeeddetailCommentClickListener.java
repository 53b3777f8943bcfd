/*
 * Comment-row tap handler on the feed detail screen. Adapter positions run 2 ahead of the comments
 * list, so tapping position 5 uses comments.get(3) and passes that author's sourceUid, together
 * with the position, to loadChapterList.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.adapter.CommentAdapter;

class FeeddetailCommentClickListener implements CommentAdapter.CommentClickListener {

    final FeeddetailActivity activity;

    FeeddetailCommentClickListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int pos) {
        //跳转至回复他人界面
        activity.loadChapterList(pos, activity.comments.get(pos - 2).creator.sourceUid);
    }
}
