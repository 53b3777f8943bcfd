/*
 * Handles the first page for HotFeedFragment. A non-empty result is appended to the still-empty
 * feeds list and shown; an empty result gives a toast. The refresh spinner is ended in both cases.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class HotFeedInitialListener implements Listeners.FetchListener<FeedsResponse> {
  final HotFeedFragment fragment;

  HotFeedInitialListener(HotFeedFragment hotFeedFragment) {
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
    // The cast requires the SDK to return its result as an ArrayList; any other List type throws
    // ClassCastException here.
    ArrayList<FeedItem> currentRefreshFeeds = (ArrayList<FeedItem>) response.result;
    if (currentRefreshFeeds.size() > 0) {
      fragment.feeds.addAll(currentRefreshFeeds);
      fragment.adapter.notifyDataSetChanged();
      fragment.recyclerView.refreshComplete();
    } else {
      ToastHelper.getInstance().show("已没有最新数据");
      fragment.recyclerView.refreshComplete();
    }
  }
}
