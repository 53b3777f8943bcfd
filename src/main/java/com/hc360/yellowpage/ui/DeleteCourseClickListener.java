/*
 * Runs when the delete button in the course action dialog is tapped. It logs an analytics event,
 * closes the dialog and posts the selected course's id as "courseID" to the delete endpoint. The
 * response and error listeners receive this object so they can reach the activity and its
 * selectedCourse.
 */
package com.hc360.yellowpage.ui;

import android.app.AlertDialog;
import android.view.View;

import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class DeleteCourseClickListener implements View.OnClickListener {
    final CourseManagerActivity activity;
    final AlertDialog dialog;

    DeleteCourseClickListener(final CourseManagerActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        MobclickAgent.onEvent(this.activity, "sales_community_management_course_click_on_the_button_modifying_I_delete_courses");
        this.dialog.dismiss();
        final String delCourseUrl = ServerConfig.delCourseUrl;
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // selectedCourse must already be set, as CourseItemClickListener does on a row tap, since
        // its id is read here.
        hashMap.put("courseID", activity.selectedCourse.getId() + "");
        RequestHelper.postWithParams(delCourseUrl, hashMap, "", new DeleteCourseResponseListener(this), new DeleteCourseErrorListener(this));
    }
}
