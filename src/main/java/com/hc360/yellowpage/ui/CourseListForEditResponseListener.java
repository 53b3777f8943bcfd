/*
 * Reads the course list reply on the edit screen only to set the course picker's hint. The hint
 * changes when the code is 200 and at least one course exists. The courses themselves are not
 * stored, and parse errors are printed and otherwise ignored.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CourseListEntity;

class CourseListForEditResponseListener implements Response.Listener<Object> {
    final CourseManagerEditActivity activity;

    CourseListForEditResponseListener(final CourseManagerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        this.handleCourseListForEdit((String)response);
    }

    public void handleCourseListForEdit(final String response) {
        try {
            final CourseListEntity courseListEntity = new Gson().fromJson(response, CourseListEntity.class);
            if (courseListEntity.getCode() == 200 && courseListEntity.getData().size() > 0) {
                this.activity.selectCourseTv.setHint("选择关联课程");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
