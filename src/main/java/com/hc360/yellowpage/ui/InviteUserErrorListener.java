/*
 * Shows an invite failure toast through the shared toast helper when the invite request fails at
 * the network level.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class InviteUserErrorListener implements Response.ErrorListener {

  final MarketingPracticeInvitationActivity activity;

  InviteUserErrorListener(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {
    ToastHelper.getInstance().show("邀请失败！");
  }
}
