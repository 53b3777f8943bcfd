/*
 * Stores a changed rating as the score of the question it was created for, writing both the
 * captured question and the list entry at its index, then calls notifyDataSetChanged. The
 * adapter's cached views are not rebuilt by that call.
 */
package com.hc360.yellowpage.adapter;

import android.widget.RatingBar;

import com.hc360.yellowpage.entity.QuestionMarketEntity;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final QuestionScoreAdapter adapter;
    final QuestionMarketEntity question;
    final int index;

    RatingChangeListener(QuestionScoreAdapter adapter, QuestionMarketEntity question, int index) {
        this.adapter = adapter;
        this.question = question;
        this.index = index;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        this.question.setSocre(v);
        adapter.questions.get(index).setSocre(v);
        adapter.notifyDataSetChanged();
    }
}
