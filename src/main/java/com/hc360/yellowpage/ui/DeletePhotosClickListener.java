/*
 * On a tap, logs an analytics event with the activity's params and passes the photo adapter's
 * selected ids to loadComments when at least one is selected. If there is no adapter, nothing
 * happens, not even the event.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class DeletePhotosClickListener implements View.OnClickListener {
   final TeacherPhotoManagerActivity activity;

   DeletePhotosClickListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.photoAdapter != null) {
         MobclickAgent.onEvent(this.activity.getApplicationContext(), "teacher_button_editor___albums_sales_community_delete_pictures", this.activity.params);
         // loadComments runs only with at least one selected photo.
         if(this.activity.photoAdapter != null && this.activity.photoAdapter.getSelectedIds().size() > 0) {
            this.activity.loadComments(this.activity.photoAdapter.getSelectedIds());
         }
      }

   }
}
