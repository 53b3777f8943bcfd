/*
 * Shows an invite failure toast for the MarketingOverActivity screen when the invite request
 * itself fails.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class MarketingOverInviteErrorListener implements Response.ErrorListener {

  final MarketingOverActivity activity;

  MarketingOverInviteErrorListener(MarketingOverActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {
    ToastHelper.getInstance().show("邀请失败！");
  }
}
