package com.hc360.yellowpage.fragment;

import android.content.Context;
import android.widget.GridView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.TeacherDetalMode;

/**
 * Binds each course row; each row's grid gets its own adapter holding that course's users.
 */
class CourseListAdapter extends com.joanzapata.android.QuickAdapter<TeacherDetalMode.CourseListEntity> {

    final TeacherHomeFragment owner;

    CourseListAdapter(TeacherHomeFragment owner, Context context, int layoutResId) {
        super(context, layoutResId);
        this.owner = owner;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, TeacherDetalMode.CourseListEntity item) {
        helper.setText(R.id.curse_tittle_tv, item.getName());
        helper.setText(R.id.curse_people_tv, item.getUserStudyCnt() + "人参与课程");
        helper.setImageUrl(R.id.user_picture_img, item.getCoverUrl());
        // Each row's grid gets its own adapter holding that course's study users.
        com.joanzapata.android.QuickAdapter<TeacherDetalMode.DataEntity.UserEntity> friendAdapter =
                new FriendAvatarAdapter(owner, owner.getActivity(), R.layout.item_circle_image);
        if (null != item.getTodayStudyUserList()) {
            friendAdapter.addAll(item.getTodayStudyUserList());
        }
        ((GridView) helper.getView(R.id.frends_picture_list)).setAdapter(friendAdapter);
    }

}
