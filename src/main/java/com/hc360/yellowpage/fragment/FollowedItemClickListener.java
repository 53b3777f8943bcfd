/*
 * Opens the question detail screen for a tapped row of FollowedQuestionsFragment. It first logs an
 * analytics event that carries the device id. The adapter position counts from 1, so position 1
 * reads questions index 0, and that question's id goes in as a string extra.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.FocusListAdapter;
import com.hc360.yellowpage.ui.SolveQuestionDetail;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class FollowedItemClickListener implements FocusListAdapter.FocusItemClickCallback {
    final FollowedQuestionsFragment fragment;

    FollowedItemClickListener(FollowedQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("imei", AppUtils.getDeviceId(fragment.getActivity().getApplicationContext()));
        MobclickAgent.onEvent(fragment.getActivity(), "I_my_question_and_answer_button_click_problem_details", map);
        Intent intent = new Intent(fragment.getActivity(), SolveQuestionDetail.class);
        // The row's position is shifted down by one before indexing, so with three questions,
        // positions 1 to 3 map to indexes 0 to 2.
        intent.putExtra("id", fragment.questions.get(position - 1).getId() + "");
        fragment.startActivity(intent);
    }
}
