/*
 * Handles a course list reply on the label screen. On code 200 each course's name and id are
 * appended to the activity's names and ids lists at matching indexes. setupTagLayout then runs
 * whatever the code was.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CourseListEntity;

class CourseLabelsResponseListener implements Response.Listener<Object> {
    final CourseLableActivity activity;

    CourseLabelsResponseListener(final CourseLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        this.handleCourseList((String)response);
    }

    public void handleCourseList(final String response) {
        try {
            final CourseListEntity courseListEntity = new Gson().fromJson(response, CourseListEntity.class);
            if (courseListEntity.getCode() == 200) {
                // A null data list throws here; the catch prints it, shows the failure toast and
                // skips setupTagLayout.
                for (final CourseListEntity.DataBean courseEntity : courseListEntity.getData()) {
                    activity.names.add(courseEntity.getName());
                    this.activity.ids.add(courseEntity.getId() + "");
                }
            }
            activity.setupTagLayout();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this.activity, "获取课程标签失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
