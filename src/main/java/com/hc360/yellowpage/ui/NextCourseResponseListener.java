/*
 * Reads the next-course response and, on code 200, opens the invitation screen with type toNext
 * and the id from the course object. Other codes and parse errors show the same failure toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class NextCourseResponseListener implements Response.Listener {

  final MarketingOverActivity activity;

  NextCourseResponseListener(MarketingOverActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object o) {
    handleNextCourseResponse((String) o);
  }

  public void handleNextCourseResponse(String result) {
    try {
      JSONObject jsonObject = new JSONObject(result);
      if (jsonObject.getInt("code") == 200) {
        Intent intent = new Intent(activity, MarketingPracticeInvitationActivity.class);
        intent.putExtra(
            "type",
            "toNext");
        // If the course object or its id is missing, a JSONException is thrown and the catch turns
        // it into the failure toast.
        intent.putExtra("courseid", jsonObject.getJSONObject("course").getInt("id"));
        activity.startActivity(intent);
      } else {
        ToastHelper.getInstance().show("获取下一课时失败");
      }
    } catch (Exception e) {
      e.printStackTrace();
      ToastHelper.getInstance().show("获取下一课时失败");
    }
  }
}
