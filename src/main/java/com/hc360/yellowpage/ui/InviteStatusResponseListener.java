/*
 * Parses a user's status response with Gson to decide the next step in inviting that user. The
 * room-check path passes on the room id from the response, while the direct path goes on to load
 * the course with the partner.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.entity.PersonInformationEntity;

class InviteStatusResponseListener implements Response.Listener {

  final MarketingPracticeInvitationActivity activity;
  final PersonInformationEntity.MsgBodyBean userBean;

  InviteStatusResponseListener(MarketingPracticeInvitationActivity activity,
      PersonInformationEntity.MsgBodyBean msgBodyBean)
  {
    this.activity = activity;
    this.userBean = msgBodyBean;
  }

  @Override public void onResponse(Object o) {
    handleStatusResponse((String) o);
  }

  public void handleStatusResponse(String result) {
    try {
      MarketPersonEntity marketPersonEntity = new Gson().fromJson(result, MarketPersonEntity.class);
      // Codes 300, 200 and 100 all go through loadRoomState with the returned room id. Any other code
      // invites the user directly. A parse failure does neither.
      if (marketPersonEntity.getCode() == 300
          || marketPersonEntity.getCode() == 200
          || marketPersonEntity.getCode() == 100) {
        activity.loadRoomState(userBean, marketPersonEntity.getRoomid());
      } else {
        activity.loadCourseOfPartner(userBean);
      }
    } catch (Exception e) {
      // Errors are only logged, so the user gets no feedback when the status cannot be read.
      e.printStackTrace();
    }
  }
}
