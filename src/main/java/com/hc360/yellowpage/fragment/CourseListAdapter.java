package com.hc360.yellowpage.fragment;

import android.content.Context;
import android.widget.GridView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.TeacherDetalMode;

/**
 * Binds each course row. Every row's grid shares the single friendAdapter owned by the fragment.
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
        ((GridView) helper.getView(R.id.frends_picture_list)).setAdapter(owner.friendAdapter);

        // Because the adapter is shared, the last bound row with study users decides what every
        // grid shows. Rows with an empty list keep the previous data.
        if (null != item.getTodayStudyUserList() && item.getTodayStudyUserList().size() > 0) {
            owner.friendAdapter.addAll(item.getTodayStudyUserList());
            owner.friendAdapter.notifyDataSetChanged();
        }
    }

}
