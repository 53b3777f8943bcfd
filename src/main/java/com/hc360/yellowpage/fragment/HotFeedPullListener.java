/*
 * Maps pull gestures to HotFeedFragment fetches. A refresh restarts from offset 0; a load-more
 * first advances offset by Constants.COUNT, so its fetch starts that many items further on.
 */
package com.hc360.yellowpage.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.comm.core.constants.Constants;

class HotFeedPullListener implements XRecyclerView.LoadingListener {
  final HotFeedFragment fragment;

  HotFeedPullListener(HotFeedFragment hotFeedFragment) {
    fragment = hotFeedFragment;
  }

  @Override
  public void onRefresh() {
    fragment.offset = 0;
    fragment.refreshFeeds();
  }

  @Override
  public void onLoadMore() {
    fragment.offset += Constants.COUNT;
    fragment.loadMoreFeeds();
  }
}
