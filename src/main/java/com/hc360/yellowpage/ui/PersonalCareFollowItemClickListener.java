/*
 * Opens FeeddetailActivity for the tapped feed, passing its id. The position is shifted down by
 * one, so position 1 opens feeds.get(0).
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.CareFollowAdapter;

class PersonalCareFollowItemClickListener implements CareFollowAdapter.OnItemClickListener {
    final PersonalCareFollowActivity activity;
    PersonalCareFollowItemClickListener(PersonalCareFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, FeeddetailActivity.class);
        intent.putExtra("id", activity.feeds.get(position - 1).id);
        activity.startActivity(intent);
    }
}
