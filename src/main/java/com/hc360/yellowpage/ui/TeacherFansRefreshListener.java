/*
 * Pages the fans list of TeacherFansActivity. Refresh clears the list and loads from the current
 * time, and load-more continues from the stored endTime; when endTime is 0, load-more just ends
 * both loading indicators.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class TeacherFansRefreshListener implements XRecyclerView.LoadingListener {
   final TeacherFansActivity activity;

   TeacherFansRefreshListener(TeacherFansActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      if(this.activity.endTime != 0L) {
         this.activity.loadFans(this.activity.endTime + "");
      } else {
         this.activity.listView.refreshComplete();
         this.activity.listView.loadMoreComplete();
      }

   }

   @Override
   public void onRefresh() {
      this.activity.dataList.clear();
      this.activity.loadFans(System.currentTimeMillis() + "");
   }
}
