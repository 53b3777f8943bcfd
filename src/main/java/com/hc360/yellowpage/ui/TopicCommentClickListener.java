/*
 * Opens CommentActivity for a tapped feed, passing the feed's id and the position, and waits for a
 * result under request code 100. The position indexes feeds directly, unlike
 * TopicFeedClickListener, which subtracts one.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter;

class TopicCommentClickListener implements HotCommunityAdapter.OnHotItemClickListener {
   final TopicActivity activity;

   TopicCommentClickListener(TopicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(View view, int position) {
      Intent intent = new Intent(this.activity, CommentActivity.class);
      intent.putExtra("feedid", this.activity.feeds.get(position).id);
      intent.putExtra("postion", position);
      this.activity.startActivityForResult(intent, 100);
   }
}
