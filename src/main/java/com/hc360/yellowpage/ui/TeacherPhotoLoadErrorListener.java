/*
 * Ignores Volley errors for a TeacherPhotoManagerActivity request, so no indicator, list or
 * message changes here.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TeacherPhotoLoadErrorListener implements Response.ErrorListener {
   final TeacherPhotoManagerActivity activity;

   TeacherPhotoLoadErrorListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
