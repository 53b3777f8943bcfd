/*
 * Opens the community homepage for one course user, passing that user's account id as the
 * accountid extra and starting it from the activity held by the adapter.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.MarketCourseEntity;

class CourseUserClickListener implements View.OnClickListener {

  final CourseUserAdapter adapter;

  final MarketCourseEntity.CourseBean.UserListBean user;

  CourseUserClickListener(CourseUserAdapter courseUserAdapter, MarketCourseEntity.CourseBean.UserListBean userListBean)
  {
    this.adapter = courseUserAdapter;
    this.user = userListBean;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(this.adapter.activity, CommunityHomepageActivity.class);
    intent.putExtra(
        "accountid",
        this.user.getAccountid());
    this.adapter.activity.startActivity(intent);
  }
}
