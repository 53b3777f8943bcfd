/*
 * Handles the edit-section button in the action dialog. After dismissing the dialog and logging an
 * event, it opens SaleEnterActivity. The intent carries type "edit", the selected course's id and
 * a UserInfo.MsgBodyEntity under "videolist" that holds the course name.
 */
package com.hc360.yellowpage.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.UserInfo;
import com.umeng.analytics.MobclickAgent;

class EditSectionClickListener implements View.OnClickListener {
    final CourseManagerActivity activity;
    final AlertDialog dialog;

    EditSectionClickListener(final CourseManagerActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
        MobclickAgent.onEvent(this.activity, "sales_community_manage_my_course_click_on_the_button_to_modify_editor_section");
        final Intent intent = new Intent(this.activity, SaleEnterActivity.class);
        // Only the name is filled in; every other field of this new entity keeps its default value
        // when it reaches the next screen.
        final UserInfo.MsgBodyEntity msgBodyEntity = new UserInfo.MsgBodyEntity();
        msgBodyEntity.setName(this.activity.selectedCourse.getName());
        intent.putExtra("videolist", msgBodyEntity);
        intent.putExtra("type", "edit");
        intent.putExtra("id", activity.selectedCourse.getId());
        this.activity.startActivity(intent);
    }
}
