/*
 * Loads the manager screen's course list. On code 200 the parsed data replaces the activity's
 * courses list and refreshList(0) redraws it. A non-200 code or a parse error leaves the old list
 * in place; a parse error only prints its stack trace.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CourseListEntity;

class CourseListResponseListener implements Response.Listener<Object> {
    final CourseManagerActivity activity;

    CourseListResponseListener(final CourseManagerActivity activity) {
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
                this.activity.courses = courseListEntity.getData();
                this.activity.refreshList(0);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
