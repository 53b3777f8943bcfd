/*
 * Error callback for the report request; its handler is empty, so a network failure gives the user
 * no feedback.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReportErrorListener implements Response.ErrorListener {

  final MarketingOverActivity activity;

  ReportErrorListener(MarketingOverActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {

  }
}
