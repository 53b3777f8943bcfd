/*
 * Handles a failed course list request by ending the refresh or load-more state for the stored
 * mode, then closing and clearing the loading dialog if one is open.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CourseListErrorListener2 implements Response.ErrorListener {

  final MarketingPracticeActivity activity;

  final int loadMode;

  CourseListErrorListener2(MarketingPracticeActivity activity, int i) {
    this.activity = activity;
    loadMode = i;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {
    Log.e("TAG", "联网失败");

    activity.onLoadComplete(loadMode);
    if (activity.loadingHud != null) {
      activity.loadingHud.dismiss();
      activity.loadingHud = null;
    }
  }
}
