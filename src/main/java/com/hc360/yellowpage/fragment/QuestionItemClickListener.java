/*
 * Opens SolveQuestionDetail for a tapped row of QuestionsWithMeFragment and passes that question's
 * id as a string extra.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.FocusListAdapter;
import com.hc360.yellowpage.ui.SolveQuestionDetail;

class QuestionItemClickListener implements FocusListAdapter.FocusItemClickCallback {
    final QuestionsWithMeFragment fragment;

    QuestionItemClickListener(QuestionsWithMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.getActivity(), SolveQuestionDetail.class);
        // The adapter position counts from 1, so position 1 reads questions index 0.
        intent.putExtra("id", fragment.questions.get(position - 1).getId() + "");
        fragment.startActivity(intent);
    }
}
