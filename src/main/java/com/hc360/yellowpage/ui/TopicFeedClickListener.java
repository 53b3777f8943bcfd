/*
 * Opens FeeddetailActivity for a tapped feed, passing its id and whether its creator is followed.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter;

class TopicFeedClickListener implements HotCommunityAdapter.OnHotViewClickListener {
   final TopicActivity activity;

   TopicFeedClickListener(TopicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onViewClick(View view, int position) {
      Intent intent = new Intent(this.activity, FeeddetailActivity.class);
      // The view position runs one ahead of the feeds index, so position 1 opens feeds item 0.
      intent.putExtra("id", this.activity.feeds.get(position - 1).id);
      intent.putExtra("isfollow", this.activity.feeds.get(position - 1).creator.isFollowed);
      this.activity.startActivity(intent);
   }
}
