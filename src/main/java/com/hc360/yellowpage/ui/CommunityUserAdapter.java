/*
 * Binds each course participant to a list row by loading their avatar URL into a circular image
 * through the shared ImageLoader. It also gives that avatar a click listener carrying the row's
 * user, which starts a screen from the owning matching activity held here.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class CommunityUserAdapter extends com.joanzapata.android.QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> {

    /**
     * Read by UserHomepageClickListener, which starts the homepage activity from it.
     */
    final MarketingMatchingActivity activity;

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, MarketCourseEntity.CourseBean.UserListBean userlistbean) {
        // QuickAdapter reuses row views, so a new listener is set on every bind; a reused avatar
        // would otherwise keep the listener of the user it showed before.
        CircleImageView circleimageview = (CircleImageView)helper.getView(R.id.circle_image);
        ImageLoader.getInstance().displayImage(userlistbean.getHeaderimg(), circleimageview);
        // open the user's community homepage when the avatar is tapped
        circleimageview.setOnClickListener(new UserHomepageClickListener(this, userlistbean));
    }

    CommunityUserAdapter(MarketingMatchingActivity marketingmatchingactivity, Context context, int layoutResId) {
        super(context, layoutResId);
        activity = marketingmatchingactivity;
    }
}
