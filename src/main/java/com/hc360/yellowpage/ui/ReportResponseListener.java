/*
 * Reads the report response code. Code 200 confirms the report and 300 says it was already
 * reported; both set the add-friend text view to show it as reported, and other codes change
 * nothing.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class ReportResponseListener implements Response.Listener {

  final MarketingOverActivity activity;

  ReportResponseListener(MarketingOverActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object o) {
    handleReportResponse((String) o);
  }

  public void handleReportResponse(String result) {
    try {
      JSONObject object = new JSONObject(result);
      int msg = object.getInt("code");
      if (msg == 200) {
        ToastHelper.getInstance().show("投诉成功！");
        activity.addFriendTv.setText("已投诉");
      } else if (msg == 300) {
        ToastHelper.getInstance().show("已经投诉过");
        activity.addFriendTv.setText("已投诉");
      }
    }catch (Exception e){
      e.printStackTrace();
      ToastHelper.getInstance().show("投诉失败！");
    }
  }
}
