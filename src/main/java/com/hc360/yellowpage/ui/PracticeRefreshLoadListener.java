/*
 * Pull to refresh reloads page one in mode 1. Load more requests the next page in mode 2 while
 * pages remain; otherwise it just ends the load-more spinner.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class PracticeRefreshLoadListener implements XRecyclerView.LoadingListener {

  final MarketingPracticeActivity activity;

  PracticeRefreshLoadListener(MarketingPracticeActivity activity) {

    this.activity = activity;
  }

  @Override public void onRefresh() {
    activity.pageNo = 1;
    activity.loadComments(1);
  }

  @Override public void onLoadMore() {
    if (activity.pageNo < activity.pageSize) {
      activity.pageNo++;
      activity.loadComments(2);
    } else {
      activity.courseList.loadMoreComplete();
    }
  }
}
