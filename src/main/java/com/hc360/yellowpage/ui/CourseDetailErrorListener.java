/*
 * Volley error callback for the course detail request; its handler is empty, so a failure leaves
 * the screen showing whatever course data it already had.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CourseDetailErrorListener implements Response.ErrorListener {

  final MarketingPracticeInvitationActivity activity;

  CourseDetailErrorListener(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {

  }
}
