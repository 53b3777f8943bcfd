/*
 * Reads the code from the accept response with JSONObject. On 200 it goes on to load the course
 * with the partner held by this listener; any other code shows an operation failure toast.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.hc360.yellowpage.entity.PersonInformationEntity;

import org.json.JSONObject;

class InviteAcceptResponseListener implements Response.Listener {

  final MarketingPracticeInvitationActivity activity;

  final PersonInformationEntity.MsgBodyBean userBean;

  InviteAcceptResponseListener(MarketingPracticeInvitationActivity activity,
      PersonInformationEntity.MsgBodyBean msgBodyBean)
  {
    this.activity = activity;
    userBean = msgBodyBean;
  }

  @Override public void onResponse(Object o) {
    handleAcceptResponse((String) o);
  }

  public void handleAcceptResponse(String result) {
    try {
      JSONObject jsonObject = new JSONObject(result);
      if (jsonObject.getInt("code") == 200) {
        activity.loadCourseOfPartner(userBean);
      } else {
        Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(activity, "联网失败", Toast.LENGTH_SHORT).show();
    }
  }
}
