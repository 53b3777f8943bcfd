/*
 * Parses one page of practice courses and, depending on the load mode it was built with, either
 * replaces or extends the activity's course list, then updates the paging fields and the adapter.
 * Whatever the outcome, the loading state is ended and the loading dialog is closed.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.entity.MarketCourseListEntity;

import java.util.List;

class CourseListResponseListener2 implements Response.Listener {

  final MarketingPracticeActivity activity;

  final int loadMode;

  CourseListResponseListener2(MarketingPracticeActivity activity, int i) {
    this.activity = activity;
    loadMode = i;
  }

  @Override public void onResponse(Object o) {
    handleCourseListResponse((String) o);
  }

  public void handleCourseListResponse(String result) {
    try {
      MarketCourseListEntity marketCourseListEntity  = new Gson().fromJson(result, MarketCourseListEntity.class);
      // Both 200 and 0 count as success; any other code shows a failure toast.
      if (marketCourseListEntity.getCode() == 200  || marketCourseListEntity.getCode() == 0) {
        List<MarketCourseEntity.CourseBean> list1  = marketCourseListEntity.getMsgBody();
        // 2 为加载更多，其余为刷新
        if (loadMode != 2) {
          activity.courseItems = list1;
        } else {
          activity.courseItems.addAll(list1);
        }
        // pageNo takes the server's current page and pageSize takes its total page count; the
        // load-more listener compares these two values to decide whether another page exists.
        activity.pageNo = marketCourseListEntity.getPage();
        activity.pageSize = marketCourseListEntity.getTotalPage();
        activity.courseAdapter.setCourses(activity.courseItems);
      } else {
        Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
    }

    activity.onLoadComplete(loadMode);
    if (activity.loadingHud != null) {
      activity.loadingHud.dismiss();
      activity.loadingHud = null;
    }
  }
}
