/*
 * Parses a photo page reply into PhotoModel and, on a 200 code, stores the paging timestamp and
 * total page count, appends the page's items and refreshes the adapter. The finally block ends the
 * refresh and load-more indicators for every reply, parsed or not, so a failure still stops the
 * spinner.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.PhotoModel;

class TeacherPhotoResponseListener implements Response.Listener {
   final TeacherPhotoManagerActivity activity;

   TeacherPhotoResponseListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   public void handlePhotosResponse(String response) {
      try {
         if(!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            // The parsed model replaces the activity's photoModel even when its code is not 200.
            this.activity.photoModel = gson.fromJson(response, PhotoModel.class);
            if(this.activity.photoModel.getCode() == 200) {
               // Set only on a 200 reply, so other replies leave the cursor in place.
               this.activity.timestamp = this.activity.photoModel.getStartDate();
               this.activity.photoIndex = this.activity.photoModel.getTotalPage();
               this.activity.photoItems.addAll(this.activity.photoModel.getData());
               this.activity.photoAdapter.notifyDataSetChanged();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         this.activity.photoList.refreshComplete();
         this.activity.photoList.loadMoreComplete();
      }

   }

   @Override
   public void onResponse(Object response) {
      this.handlePhotosResponse((String)response);
   }
}
