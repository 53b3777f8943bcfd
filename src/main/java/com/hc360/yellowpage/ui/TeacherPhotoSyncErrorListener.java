/*
 * Logs a failed Volley request for TeacherPhotoManagerActivity at debug level, appending the
 * error's text to a fixed message; nothing else changes.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TeacherPhotoSyncErrorListener implements Response.ErrorListener {
   final TeacherPhotoManagerActivity activity;

   TeacherPhotoSyncErrorListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      Log.d("jdoe", "数据同步失败" + error.toString());
   }
}
