/*
 * Binds each inviter user of a course to a circular avatar loaded through the image loader. It
 * also attaches a click listener that opens that user's community homepage through the owning
 * activity.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class CourseUserAdapter extends com.joanzapata.android.QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> {
  final MarketingPracticeInvitationActivity activity;

  CourseUserAdapter(MarketingPracticeInvitationActivity activity, Context context, int layoutId) {
    super(context, layoutId);
    this.activity = activity;
  }

  @Override protected void convert(com.joanzapata.android.BaseAdapterHelper helper, MarketCourseEntity.CourseBean.UserListBean user) {
    CircleImageView circleImageView = (CircleImageView)helper.getView(R.id.circle_image);
    ImageLoader.getInstance().displayImage(user.getHeaderimg(), circleImageView);
    // A new listener is created on every bind, so a recycled row always opens the user it
    // currently shows.
    circleImageView.setOnClickListener(new CourseUserClickListener(this, user));
  }
}
