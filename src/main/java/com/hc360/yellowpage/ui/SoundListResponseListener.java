/*
 * Adds the recommended sound items from each successful response to the activity's shared list. It
 * renders that list once its size equals labelIndex.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketingSoundListEntity;

class SoundListResponseListener implements Response.Listener {

  final MarketingOverActivity activity;

  SoundListResponseListener(MarketingOverActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object o) {
    handleSoundListResponse((String) o);
  }

  public void handleSoundListResponse(String result) {
    try {
      MarketingSoundListEntity marketingSoundListEntity  = new Gson().fromJson(result, MarketingSoundListEntity.class);
      if (marketingSoundListEntity.getCode() == 200) {
        activity.recommendList.addAll(marketingSoundListEntity.getMsgBody());
        // 全部请求返回后再显示
        if (activity.recommendList.size() == activity.labelIndex) {
          activity.renderRecommendList(activity.recommendList);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
