/*
 * Shows a toast saying the next lesson could not be fetched when the request for the next course
 * fails at the network level.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class NextCourseErrorListener implements Response.ErrorListener {

  final MarketingOverActivity activity;

  NextCourseErrorListener(MarketingOverActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {
    ToastHelper.getInstance().show("获取下一课时失败");
  }
}
