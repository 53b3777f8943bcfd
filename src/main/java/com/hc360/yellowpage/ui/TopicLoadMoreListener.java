/*
 * Drives topic paging: load-more fetches the next page while nextPageToken is non-null and
 * otherwise shows a toast, and refresh reloads the whole topic feed.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class TopicLoadMoreListener implements XRecyclerView.LoadingListener {
   final TopicActivity activity;

   TopicLoadMoreListener(TopicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      if(this.activity.nextPageToken != null) {
         this.activity.loadNextPage();
      } else {
         ToastHelper.getInstance().show("已没有最新数据");
      }

   }

   @Override
   public void onRefresh() {
      this.activity.refreshTopicFeed();
   }
}
