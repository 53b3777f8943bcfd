/*
 * Reloads the photo manager once a clear request replies. Any non-empty reply empties photoItems
 * and calls initPage without parsing the body or checking a code, and an empty reply changes
 * nothing.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;

class TeacherPhotoClearResponseListener implements Response.Listener {
   final TeacherPhotoManagerActivity activity;

   TeacherPhotoClearResponseListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   public void handleClearResponse(String response) {
      try {
         if(!TextUtils.isEmpty(response)) {
            this.activity.photoItems.clear();
            this.activity.initPage();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onResponse(Object response) {
      this.handleClearResponse((String)response);
   }
}
