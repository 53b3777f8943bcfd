/*
 * Handles a tap on a question row: logs an analytics event with the device id and question title,
 * stops audio playback, then opens SolveQuestionDetail and waits for its result under request code
 * 300.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.QuestionAdapter;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.AudioPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class SaleAskQuestionItemClickListener implements QuestionAdapter.OnItemClickListener {
    final SaleAskQustionActivity activity;

    SaleAskQuestionItemClickListener(SaleAskQustionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.params = new HashMap<>();
        activity.params.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
        // Adapter positions run two ahead of messageList, so position 4 maps to messageList index
        // 2.
        activity.params.put("content", activity.messageList.get(position - 2).getTitle());
        MobclickAgent.onEvent(activity.getApplicationContext(), "question_salses_click_button_issue_details", activity.params);

        AudioPlayer.getInstance().stopIfPlaying();
        Intent intent = new Intent(activity, SolveQuestionDetail.class);
        intent.putExtra("id", "" + activity.messageList.get(position - 2).getId());
        // Passes the list index, not the adapter position, under pos.
        intent.putExtra("pos", position - 2);
        activity.startActivityForResult(intent, 300);
    }
}
