/*
 * Shows a network failure toast when the invite acceptance request fails, leaving the screen and
 * the selected user unchanged.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InviteAcceptErrorListener implements Response.ErrorListener {

  final MarketingPracticeInvitationActivity activity;

  InviteAcceptErrorListener(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {
    Toast.makeText(activity, "联网失败!", Toast.LENGTH_SHORT).show();
  }
}
