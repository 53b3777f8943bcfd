/*
 * Drives topic paging without a toast: load-more with a null nextPageToken does nothing, and
 * refresh reloads the topic feed.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class TopicRefreshListener implements XRecyclerView.LoadingListener {
   final TopicActivity activity;

   TopicRefreshListener(TopicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      if(this.activity.nextPageToken != null) {
         this.activity.loadNextPage();
      }

   }

   @Override
   public void onRefresh() {
      this.activity.refreshTopicFeed();
   }
}
