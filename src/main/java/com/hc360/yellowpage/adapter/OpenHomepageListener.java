/*
 * Click listener that opens CommunityHomepageActivity for the author of a question, passing the
 * question's user id as the accountid extra.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.QuestionEntity;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

/**
 * 点击监听器。
 *
 */
class OpenHomepageListener implements View.OnClickListener {

    /**
     * 适配器。
     */
    final ReviewAdapter adapter;

    /**
     * 试题。
     */
    final QuestionEntity.DataBean question;

    /**
     * 构造函数。
     *
     * @param adapter  适配器。
     * @param question 试题
     */
    OpenHomepageListener(ReviewAdapter adapter, QuestionEntity.DataBean question) {
        this.adapter = adapter;
        // Holds the question object itself rather than its position, so the target stays the same
        // even if the list shifts.
        this.question = question;
    }

    /**
     * 点击回调。
     *
     * @param view 点击视图。
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, CommunityHomepageActivity.class);
        intent.putExtra("accountid", question.getUserid());
        adapter.activity.startActivity(intent);
    }
}
