package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class CourseUserPreviewAdapter extends com.b.a.d<MarketCourseEntity.CourseBean.UserListBean> {
  final MarketingPracticeInvitationActivity activity;

  CourseUserPreviewAdapter(MarketingPracticeInvitationActivity activity, Context context, int layoutId) {
    super(context, layoutId);
    this.activity = activity;
  }

  /**
   * Same avatar binding as CourseUserAdapter but with no click listener, so these avatars are
   * display-only.
   */
  @Override protected void a(com.b.a.a helper, MarketCourseEntity.CourseBean.UserListBean userListBean) {
    ImageLoader.getInstance().displayImage(userListBean.getHeaderimg(), (CircleImageView)helper.a(R.id.circle_image));
  }
}
