/*
 * List adapter that binds each course entry to a row: name, finished-lesson count, teacher, up to
 * two tags from a comma-separated label string, and a cover image loaded by URL. QuickAdapter
 * reuses row views, so each branch sets the text and visibility it needs.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.LablesModel;

class CourseListAdapter2 extends com.joanzapata.android.QuickAdapter<LablesModel.CourseListEntity> {
    final AllSecondAty activity;

    CourseListAdapter2(AllSecondAty aty, Context context, int i) {
        super(context, i);
        this.activity = aty;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, LablesModel.CourseListEntity courseListEntity) {
        helper.setText(R.id.item_lesson_name, courseListEntity.getName());
        // A zero or negative count clears the finish text, so a reused row never keeps an earlier
        // count.
        if (courseListEntity.getUserFinishCnt() > 0) {
            helper.setText(R.id.item_lesson_finish, "已完成" + courseListEntity.getUserFinishCnt() + "节课");
        } else {
            helper.setText(R.id.item_lesson_finish, "");
        }
        helper.setText(R.id.item_lesson_teachername, courseListEntity.getTeacherName());
        if (!TextUtils.isEmpty(courseListEntity.getLabelNames())) {
            // Only the first two labels are used; for example "a,b,c" puts a in tag1 and b in
            // tag2, and c is not shown.
            String[] split = courseListEntity.getLabelNames().split(",");
            if (split.length == 1) {
                helper.setText(R.id.item_lesson_tag1, split[0]);
                helper.getView(R.id.item_lesson_tag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_lesson_tag2).setVisibility(View.GONE);
            } else if (split.length >= 2) {
                helper.setText(R.id.item_lesson_tag1, split[0]);
                helper.setText(R.id.item_lesson_tag2, split[1]);
                helper.getView(R.id.item_lesson_tag2).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_lesson_tag1).setVisibility(View.VISIBLE);
            }
        }
        // A null or empty URL leaves the image view as it is.
        if (courseListEntity.getCoverUrl() != null && !TextUtils.isEmpty(courseListEntity.getCoverUrl())) {
            helper.setImageUrl(R.id.item_lesson_img, courseListEntity.getCoverUrl());
        }
    }
}
