/*
 * Shows each course user as a circular avatar loaded through the image loader. Unlike the course
 * user adapter it sets no click listener, so these avatars are display only.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class CourseUserPreviewAdapter extends com.joanzapata.android.QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> {
  final MarketingPracticeInvitationActivity activity;

  CourseUserPreviewAdapter(MarketingPracticeInvitationActivity activity, Context context, int layoutId) {
    super(context, layoutId);
    this.activity = activity;
  }

  @Override protected void convert(com.joanzapata.android.BaseAdapterHelper helper, MarketCourseEntity.CourseBean.UserListBean userListBean) {
    // The item layout's circle_image view must be a CircleImageView, or the cast fails.
    ImageLoader.getInstance().displayImage(userListBean.getHeaderimg(), (CircleImageView)helper.getView(R.id.circle_image));
  }
}
