/*
 * Error callback for the inviter list request; its handler is empty, so a failure shows no toast
 * and schedules no reload.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InvitationListErrorListener implements Response.ErrorListener {

  final MarketingPracticeInvitationActivity activity;

  InvitationListErrorListener(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {

  }
}
