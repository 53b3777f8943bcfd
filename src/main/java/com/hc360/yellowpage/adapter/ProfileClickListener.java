/*
 * Opens CommunityHomepageActivity for the author of a question tapped in QuestionAdapter, passing
 * the author's user id as accountid.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.QuestionListModel;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class ProfileClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;
    final QuestionListModel.MsgBodyEntity entity;

    ProfileClickListener(QuestionAdapter questionAdapter, QuestionListModel.MsgBodyEntity msgbodyentity) {
        this.adapter = questionAdapter;
        this.entity = msgbodyentity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, CommunityHomepageActivity.class);
        intent.putExtra("accountid", entity.getUserid());
        // Starts from the adapter's context, which the QuestionAdapter constructor casts to
        // Activity, so no new-task flag is added.
        adapter.context.startActivity(intent);
    }
}
