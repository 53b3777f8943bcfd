/*
 * List adapter that shows each participant only as an avatar, loading the header image URL into
 * the row's circular image through the shared ImageLoader. Unlike CommunityUserAdapter, it
 * attaches no click listener to the avatar.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class UserListAdapter extends com.joanzapata.android.QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> {

    final MarketingMatchingActivity activity;

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, MarketCourseEntity.CourseBean.UserListBean userlistbean) {
        ImageLoader.getInstance().displayImage(userlistbean.getHeaderimg(), (CircleImageView)helper.getView(R.id.circle_image));
    }

    UserListAdapter(MarketingMatchingActivity marketingmatchingactivity, Context context, int layoutResId) {
        super(context, layoutResId);
        activity = marketingmatchingactivity;
    }
}
