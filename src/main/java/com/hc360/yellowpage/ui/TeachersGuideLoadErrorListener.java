package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives Volley errors for a TeachersGuideActivity request and ignores them, changing no state
 * or view.
 */
class TeachersGuideLoadErrorListener implements Response.ErrorListener {
   final TeachersGuideActivity activity;

   TeachersGuideLoadErrorListener(TeachersGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
