/*
 * Parses the course detail JSON with Gson into the activity's course entity and, on code 200,
 * fills in the course title, description, cover image and inviter user list on the invitation
 * screen.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

class CourseDetailResponseListener implements Response.Listener {

  final MarketingPracticeInvitationActivity activity;

  CourseDetailResponseListener(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object o) {
    handleCourseDetailResponse((String) o);
  }

  public void handleCourseDetailResponse(String result) {
    try {
      Gson gson = new Gson();
      // The parsed entity is stored on the activity even when the code is not 200.
      activity.courseEntity = gson.fromJson(result, MarketCourseEntity.class);
      if (activity.courseEntity.getCode() == 200) {
        activity.course = activity.courseEntity.getCourse();
        activity.courseTitle.setText(activity.courseEntity.getCourse().getName());
        activity.courseMessage.setText(activity.courseEntity.getCourse().getDescription());
        ImageLoader.getInstance()
            .displayImage(activity.courseEntity.getCourse().getCoverUrl(), activity.coursePhoto);
        activity.bindInviterUsers(activity.courseEntity.getCourse().getUserList());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
