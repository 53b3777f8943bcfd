package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores Volley errors for a TeachersGuideActivity question request, so no state or view changes
 * here.
 */
class TeachersGuideQuestionsErrorListener implements Response.ErrorListener {
   final TeachersGuideActivity activity;

   TeachersGuideQuestionsErrorListener(TeachersGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
