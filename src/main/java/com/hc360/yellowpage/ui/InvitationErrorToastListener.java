/*
 * Shows a short network failure toast on the invitation screen when a Volley request fails;
 * nothing else on the screen changes.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InvitationErrorToastListener implements Response.ErrorListener {

  final MarketingPracticeInvitationActivity activity;

  InvitationErrorToastListener(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {
    Toast.makeText(activity, "联网失败!", Toast.LENGTH_SHORT).show();
  }
}
