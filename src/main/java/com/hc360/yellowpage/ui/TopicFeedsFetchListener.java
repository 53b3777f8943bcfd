/*
 * Receives a page of topic feeds. It stores the next page token from the reply and, when items
 * arrived, appends them, refreshes the adapter and ends the pull-to-refresh indicator.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class TopicFeedsFetchListener implements Listeners.FetchListener {
   final TopicActivity activity;

   TopicFeedsFetchListener(TopicActivity activity) {
      this.activity = activity;
   }

   public void handleFeedsResponse(FeedsResponse response) {
      ArrayList<FeedItem> feedList = (ArrayList)response.result;
      // The token is replaced on every reply, even an empty one; TopicLoadMoreListener and
      // TopicRefreshListener check it for null to decide whether another page can be fetched.
      this.activity.nextPageToken = response.nextPageUrl;
      if(feedList.size() > 0) {
         this.activity.feeds.addAll(feedList);
         this.activity.adapter.notifyDataSetChanged();
         this.activity.recyclerView.refreshComplete();
      }

   }

   @Override
   public void onComplete(Object response) {
      this.handleFeedsResponse((FeedsResponse)response);
   }

   @Override
   public void onStart() {
   }
}
