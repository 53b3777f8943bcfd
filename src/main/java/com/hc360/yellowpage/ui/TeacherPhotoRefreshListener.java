/*
 * Handles gestures on the photo list. Load-more fetches the next page from the stored timestamp,
 * or ends both indicators when that timestamp is 0; pull-to-refresh does nothing.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class TeacherPhotoRefreshListener implements XRecyclerView.LoadingListener {
   final TeacherPhotoManagerActivity activity;

   TeacherPhotoRefreshListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      if(this.activity.timestamp == 0L) {
         this.activity.photoList.refreshComplete();
         this.activity.photoList.loadMoreComplete();
      } else if(this.activity.timestamp != 0L) {
         this.activity.loadPhotos(this.activity.timestamp + "");
      }

   }

   @Override
   public void onRefresh() {
   }
}
