/*
 * Receives Volley errors for a TeacherPhotoManagerActivity request and ignores them, changing no
 * state or view.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TeacherPhotoDeleteErrorListener implements Response.ErrorListener {
   final TeacherPhotoManagerActivity activity;

   TeacherPhotoDeleteErrorListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
