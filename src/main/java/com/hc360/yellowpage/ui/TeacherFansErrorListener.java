/*
 * Receives Volley errors for a TeacherFansActivity request and ignores them, changing no state or
 * view.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TeacherFansErrorListener implements Response.ErrorListener {
   final TeacherFansActivity activity;

   TeacherFansErrorListener(TeacherFansActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
