/*
 * Handles the delete reply: when the JSON code is 200, it removes the selected course from the
 * activity's courses list, redraws the list, logs a success event and shows a toast. Any other
 * code, or a reply that isn't JSON, produces no visible change.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

class DeleteCourseResponseListener implements Response.Listener<Object> {
    final DeleteCourseClickListener deleteClick;

    DeleteCourseResponseListener(final DeleteCourseClickListener deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleDeleteResult((String)o);
    }

    public void handleDeleteResult(final String s) {
        try {
            if (new JSONObject(s).getInt("code") == 200) {
                // List.remove matches by equals, so this relies on selectedCourse being an element
                // taken from courses, which is how CourseItemClickListener sets it.
                this.deleteClick.activity.courses.remove(this.deleteClick.activity.selectedCourse);
                this.deleteClick.activity.refreshList(1);
                MobclickAgent.onEvent(this.deleteClick.activity, "sales_community_management_courses_modifying_I_delete_course_click_on_the_button_success");
                Toast.makeText(this.deleteClick.activity, "删除成功!", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
