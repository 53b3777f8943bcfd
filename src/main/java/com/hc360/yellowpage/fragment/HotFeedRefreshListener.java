/*
 * Replaces HotFeedFragment's list with a freshly fetched first page, then ends the refresh
 * spinner.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class HotFeedRefreshListener implements Listeners.FetchListener<FeedsResponse> {
  final HotFeedFragment fragment;

  HotFeedRefreshListener(HotFeedFragment hotFeedFragment) {
    fragment = hotFeedFragment;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onComplete(FeedsResponse response) {
    handleFeeds(response);
  }

  public void handleFeeds(FeedsResponse response) {
    ArrayList<FeedItem> currentRefreshFeeds = (ArrayList<FeedItem>) response.result;
    // Clearing only on a non-empty result keeps the old rows when a refresh returns nothing,
    // instead of leaving a blank list.
    if (currentRefreshFeeds.size() > 0) {
      fragment.feeds.clear();
      fragment.feeds.addAll(currentRefreshFeeds);
      fragment.adapter.notifyDataSetChanged();
      fragment.recyclerView.refreshComplete();
    } else {
      fragment.recyclerView.refreshComplete();
    }
  }
}
