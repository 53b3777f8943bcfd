/*
 * Parses the inviter list and, on code 200 or 300, schedules the next reload for five seconds
 * later and shows the list. It creates the recycler adapter on first use and updates that adapter
 * afterwards. Together with the handler's message 1, this keeps polling for as long as responses
 * succeed.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.adapter.InvitationAdapter;
import com.hc360.yellowpage.entity.PersonInformationEntity;

class InvitationListResponseListener implements Response.Listener {

  final MarketingPracticeInvitationActivity activity;

  InvitationListResponseListener(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object o) {
    handleInvitationListResponse((String) o);
  }

  public void handleInvitationListResponse(String result) {
    try {
      PersonInformationEntity personInformationEntity = new Gson().fromJson(result, PersonInformationEntity.class);
      if (personInformationEntity.getCode() == 200 || personInformationEntity.getCode() == 300) {
        // 5 秒后再次刷新列表
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.sendEmptyMessageDelayed(
            1,
            5000);

        activity.inviters = personInformationEntity.getMsgBody();
        if (activity.adapter == null) {
          activity.adapter = new InvitationAdapter(activity, activity.inviters);
          activity.recyclerView.setAdapter(activity.adapter);
        } else {
          activity.adapter.setPersons(activity.inviters);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
