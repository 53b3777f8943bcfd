/*
 * Parses the invite result and, on code 200, starts the matching activity with type 0 and the
 * parsed person entity as the friend extra. Any other code, or a parse failure, shows an invite
 * failure toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.utils.ToastHelper;

class MarketingOverInviteSuccessListener implements Response.Listener {

  final MarketingOverActivity activity;

  MarketingOverInviteSuccessListener(MarketingOverActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object o) {
    handleInviteResponse((String) o);
  }

  public void handleInviteResponse(String result) {
    try {
      MarketPersonEntity marketPersonEntity  = new Gson().fromJson(result, MarketPersonEntity.class);
      if (marketPersonEntity.getCode() == 200) {
        Intent intent = new Intent(activity, MarketingMatchingActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putInt(
            "type",
            0);
        // The whole parsed entity goes into the bundle, so MarketPersonEntity must implement
        // Serializable.
        bundle1.putSerializable("friend", marketPersonEntity);
        intent.putExtras(bundle1);
        activity.startActivity(intent);
      } else {
        ToastHelper.getInstance().show("邀请失败，对方不在线或已经开始对练！");
      }
    } catch (Exception e) {
      e.printStackTrace();
      ToastHelper.getInstance().show("邀请失败！");
    }
  }
}
