/*
 * Pages guide questions. Refresh clears the list, resets page to 1 and reloads. Load-more
 * increments page first and loads only while it stays within questionIndex; for example, page 3
 * with questionIndex 3 loads, while page 4 just ends load-more.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class TeachersGuideRefreshListener implements XRecyclerView.LoadingListener {
   final TeachersGuideActivity activity;

   TeachersGuideRefreshListener(TeachersGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      ++this.activity.page;
      if(this.activity.page <= this.activity.questionIndex) {
         this.activity.initPage();
      } else {
         this.activity.listView.loadMoreComplete();
      }

   }

   @Override
   public void onRefresh() {
      this.activity.dataList.clear();
      this.activity.page = 1;
      this.activity.initPage();
   }
}
