/*
 * Handles a tap on a course row: it records a Umeng event tagged with the device id, then opens
 * MarketingPracticeInvitationActivity carrying the tapped course as the "course" extra. The
 * position is the one captured when the row was bound, read against the adapter's current course
 * list.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hc360.yellowpage.ui.MarketingPracticeInvitationActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class CourseInviteClickListener implements View.OnClickListener {

    final MarketCourseAdapter adapter;
    final int position;

    CourseInviteClickListener(MarketCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> imeiMap = new HashMap<String, String>();
        imeiMap.put("imei", AppUtils.getDeviceId(adapter.context.getApplicationContext()));
        MobclickAgent.onEvent(adapter.context, "click_on_the_button_marketing_give_to_prepared_course_choice", imeiMap);
        Intent it = new Intent(adapter.context, MarketingPracticeInvitationActivity.class);
        Bundle bundle = new Bundle();
        // The course object must be Serializable at runtime for this cast to succeed.
        bundle.putSerializable("course", (Serializable) adapter.courses.get(position));
        it.putExtras(bundle);
        adapter.context.startActivity(it);

    }
}
