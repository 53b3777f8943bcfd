/*
 * Handles the save reply for the course edit screen. Code 200 logs an analytics event chosen by
 * the activity's type, shows a success toast, finishes the activity and reports state 2. Any other
 * code or a parse error shows a failure toast and reports state 3. In every case the progress
 * dialog is then dismissed and cleared.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

class SaveCourseResponseListener implements Response.Listener<Object> {
    final CourseManagerEditActivity activity;

    SaveCourseResponseListener(final CourseManagerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleSaveResult((String)o);
    }

    public void handleSaveResult(final String s) {
        Log.e("TAg", "保存课程：" + s);
        try {
            if (new JSONObject(s).getInt("code") == 200) {
                // A type outside the four cases logs no event but is still handled as a success
                // below.
                switch (this.activity.type) {
                    case "courseEdit":
                        MobclickAgent.onEvent(this.activity, "managing_sales_community_I_click_on_the_button_modifying_editing_course_successfully,");
                        break;
                    case "chapterEdit":
                        MobclickAgent.onEvent(this.activity, "sales_community_my_course_management_change_editor_section_click_on_the_button_success");
                        break;
                    case "courseAdd":
                        MobclickAgent.onEvent(this.activity, "click_on_the_button_sales_community_upload_course");
                        break;
                    case "chapterAdd":
                        MobclickAgent.onEvent(this.activity, "click_on_the_button_sales_community_upload_chapter");
                        break;
                }
                Toast.makeText(this.activity, "保存课程信息成功!", Toast.LENGTH_SHORT).show();
                // finish() does not stop this method, so handleCallbackState and the dialog
                // cleanup below still run on this instance.
                this.activity.finish();
                activity.handleCallbackState(2);
            }
            else {
                Toast.makeText(this.activity, "保存失败!", Toast.LENGTH_SHORT).show();
                this.activity.handleCallbackState(3);
            }
        }
        catch (Exception ex) {
            this.activity.handleCallbackState(3);
            ex.printStackTrace();
            Toast.makeText(this.activity, "保存失败!", Toast.LENGTH_SHORT).show();
        }
        // Placed after the try so the dialog is cleared on success, failure and exception alike;
        // setting the field to null makes a later null check skip it.
        if (this.activity.progressHud4 != null) {
            this.activity.progressHud4.dismiss();
            this.activity.progressHud4 = null;
        }
    }
}
