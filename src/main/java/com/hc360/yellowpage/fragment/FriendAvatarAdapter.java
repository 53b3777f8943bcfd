/*
 * Grid adapter over a course's user entries; CourseListAdapter builds a fresh one for each course
 * row, and TeacherHomeFragment also creates one while binding data.
 */
package com.hc360.yellowpage.fragment;

import android.content.Context;

import com.hc360.yellowpage.entity.TeacherDetalMode;

class FriendAvatarAdapter extends com.joanzapata.android.QuickAdapter<TeacherDetalMode.DataEntity.UserEntity> {

    final TeacherHomeFragment owner;

    FriendAvatarAdapter(TeacherHomeFragment owner, Context context, int layoutResId) {
        super(context, layoutResId);
        this.owner = owner;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, TeacherDetalMode.DataEntity.UserEntity item) {
    }

}
