/*
 * Acts on the invite result by its code. Code 200 opens matching with the returned friend, and 100
 * opens a dialog asking whether to open the existing room or keep inviting. Code 300 and all other
 * codes show different failure toasts.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.entity.PersonInformationEntity;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.ToastHelper;

class InviteUserResponseListener implements Response.Listener {
  final MarketingPracticeInvitationActivity activity;

  final PersonInformationEntity.MsgBodyBean userBean;

  InviteUserResponseListener(MarketingPracticeInvitationActivity activity, PersonInformationEntity.MsgBodyBean msgBodyBean) {
    this.activity = activity;
    this.userBean = msgBodyBean;
  }

  @Override public void onResponse(Object o) {
    handleInviteUserResponse((String) o);
  }

  public void handleInviteUserResponse(String result) {
    try {
      MarketPersonEntity marketPersonEntity = new Gson().fromJson(result, MarketPersonEntity.class);
      if (marketPersonEntity.getCode() == 200) {
        this.activity.openMatchingFriend(marketPersonEntity);
      } else if (marketPersonEntity.getCode() == 100) {
        // The dialog callback holds this listener, so its buttons can reach both the activity and
        // the invited user.
        ConnectUtils.showSelectDialog(this.activity, new InviteRoomDialogCallback(this));
      } else if (marketPersonEntity.getCode() == 300) {
        ToastHelper.getInstance().show("邀请失败，对方不在线或已经开始对练！");
      } else {
        ToastHelper.getInstance().show("邀请失败，没有获取到对方状态！");
      }
    } catch (Exception e) {
      e.printStackTrace();
      ToastHelper.getInstance().show("邀请失败！");
    }
  }
}
