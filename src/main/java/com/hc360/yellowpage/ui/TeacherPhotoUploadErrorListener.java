package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives Volley errors for a TeacherPhotoManagerActivity request and ignores them, changing no
 * state or view.
 */
class TeacherPhotoUploadErrorListener implements Response.ErrorListener {
   final TeacherPhotoManagerActivity activity;

   TeacherPhotoUploadErrorListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
