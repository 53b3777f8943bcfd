/*
 * Handles a tap on a question row. It stops any audio that is playing, reports an analytics event
 * tagged with the device id, and opens SolveQuestionDetail for that question's id.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.QuestionAdapter;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.AudioPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class MyquestionsItemClickListener implements QuestionAdapter.OnItemClickListener {

    final MyquestionsActivity activity;

    MyquestionsItemClickListener(MyquestionsActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(View view, int position) {
        // Playback is stopped first so audio does not keep going behind the detail screen.
        AudioPlayer.getInstance().stopIfPlaying();
        // A fresh map replaces the activity's params on every click, so the event carries only
        // imei.
        activity.params = new HashMap<>();
        activity.params.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
        MobclickAgent.onEvent(activity, "personal_center_I_click_on_the_button_to_ask_problems_details", activity.params);
        Intent intent = new Intent(activity, SolveQuestionDetail.class);
        // position counts the list header, hence the offset
        intent.putExtra("id", activity.questions.get(position - 1).getId() + "");
        // Position 1 maps to questions.get(0), and the id is sent as a String extra.
        activity.startActivity(intent);
    }
}
