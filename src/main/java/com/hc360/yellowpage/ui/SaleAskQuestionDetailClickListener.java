/*
 * Opens SolveQuestionDetail for the first question in the activity's loaded question list,
 * stopping any playing audio first.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.utils.AudioPlayer;

/**
 * 详情点击跳转
 */
class SaleAskQuestionDetailClickListener implements View.OnClickListener {
    final SaleAskQustionActivity activity;

    SaleAskQuestionDetailClickListener(SaleAskQustionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AudioPlayer.getInstance().stopIfPlaying();
        Intent intent = new Intent(activity, SolveQuestionDetail.class);
        // The id comes from entry 0 of getDataBody(), not from the message list, and is passed as
        // a string.
        intent.putExtra("id", "" + activity.questionList.getDataBody().get(0).getId());
        activity.startActivity(intent);
    }
}
