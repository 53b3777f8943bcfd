/*
 * Maps LatestFeedFragment's pull gestures to fetches. A refresh restarts at offset 0; a load-more
 * first adds Constants.COUNT to offset, so its fetch starts that many items further on.
 */
package com.hc360.yellowpage.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.comm.core.constants.Constants;

class LatestFeedPullListener implements XRecyclerView.LoadingListener {
    final LatestFeedFragment fragment;

    LatestFeedPullListener(LatestFeedFragment latestFeedFragment) {
        fragment = latestFeedFragment;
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
