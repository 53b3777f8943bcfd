/*
 * Handles the edit-course button in the action dialog. It closes the dialog, logs an event and
 * opens CourseManagerEditActivity with type "courseEdit" and the selected course's id as extras.
 * "courseEdit" is one of the four type cases that SaveCourseResponseListener switches on.
 */
package com.hc360.yellowpage.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class EditCourseClickListener implements View.OnClickListener {
    final CourseManagerActivity activity;
    final AlertDialog dialog;

    EditCourseClickListener(final CourseManagerActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
        MobclickAgent.onEvent(this.activity, "sales_community_manage_my_course_click_on_the_button_to_modify_the_editing_course");
        final Intent intent = new Intent(this.activity, CourseManagerEditActivity.class);
        intent.putExtra("type", "courseEdit");
        intent.putExtra("id", activity.selectedCourse.getId());
        this.activity.startActivity(intent);
    }
}
