/*
 * Handles a tap on a course card by reporting an analytics event tagged with the device id and
 * then opening the screen for that card's position. Position 0 leads to SpeakEvaluateActivity and
 * position 1 to MarketingPracticeActivity; other positions start nothing.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.MarketingPracticeActivity;
import com.hc360.yellowpage.ui.SpeakEvaluateActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class CourseClickListener implements View.OnClickListener {

    final CourseAdapter adapter;
    final int position;

    CourseClickListener(CourseAdapter courseAdapter, int position) {
        adapter = courseAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The same params map goes with either event; only the event key differs.
        Map<String, String> params = new HashMap();
        params.put("imei", AppUtils.getDeviceId(adapter.context.getApplicationContext()));
        // Cases mirror the artwork switch in CourseAdapter.getView, so the order of the course
        // list decides which screen opens.
        switch (position) {
            case 0:
                MobclickAgent.onEvent(adapter.context, "the_words_click_on_the_button_operation_training_evaluation", params);
                adapter.context.startActivity(new Intent(adapter.context, SpeakEvaluateActivity.class));
                break;
            case 1:
                MobclickAgent.onEvent(adapter.context, "the_words_click_on_the_button_operation_training_marketing_prepared", params);
                adapter.context.startActivity(new Intent(adapter.context, MarketingPracticeActivity.class));
                break;
        }
    }

}
