/*
 * Fills one grid cell per course user with that user's header image in a circular view, and
 * attaches a FriendAvatarClickListener so that tapping the avatar opens the user's community page.
 * The parent course adapter is kept so the listener can reach its context.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class FriendAvatarAdapter extends QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> {

    final MarketCourseAdapter parentAdapter;

    FriendAvatarAdapter(MarketCourseAdapter parentAdapter, Context context, int itemLayout) {
        super(context, itemLayout);
        this.parentAdapter = parentAdapter;
    }

    @Override
    protected void convert(BaseAdapterHelper itemView, MarketCourseEntity.CourseBean.UserListBean user) {
        CircleImageView circleImg = (CircleImageView)itemView.getView(R.id.circle_image);
        ImageLoader.getInstance().displayImage(user.getHeaderimg(), circleImg);
        circleImg.setOnClickListener(new FriendAvatarClickListener(this, user));
    }
}
