/*
 * Grid adapter for the friend avatars on a course card: for each user bean it finds the circle
 * image view in the item layout and hands the bean's header image URL to the shared ImageLoader.
 * CourseAdapter.bindFriends creates it with item_circle_image.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SpeakPersonEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class CourseFriendAdapter extends com.joanzapata.android.QuickAdapter<SpeakPersonEntity.UserListBean> {

    final CourseAdapter adapter;

    CourseFriendAdapter(CourseAdapter courseAdapter, Context context, int layoutId) {
        super(context, layoutId);
        adapter = courseAdapter;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, SpeakPersonEntity.UserListBean bean) {
        CircleImageView friendImage = (CircleImageView) helper.getView(R.id.circle_image);
        ImageLoader.getInstance().displayImage(bean.getHeaderimg(), friendImage);
    }
}
