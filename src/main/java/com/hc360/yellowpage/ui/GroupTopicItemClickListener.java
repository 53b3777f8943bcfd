/*
 * Opens the topic screen for a tapped grid cell, passing the id of gridAdapter's topic at that
 * position as the "topid" extra.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GroupTopicItemClickListener implements AdapterView.OnItemClickListener {
    final GroupActivity activity;

    GroupTopicItemClickListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, TopicActivity.class);
        // The position maps straight to gridAdapter.
        intent.putExtra("topid", this.activity.gridAdapter.getItem(position).id);
        this.activity.startActivity(intent);
    }
}
