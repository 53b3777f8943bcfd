/*
 * Opens the topic screen for a tapped row of the followed-topic list, passing the id of
 * listAdapter's topic as the "topid" extra.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GroupJoinedTopicClickListener implements AdapterView.OnItemClickListener {
    final GroupActivity activity;

    GroupJoinedTopicClickListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, TopicActivity.class);
        // The position maps straight to listAdapter.
        intent.putExtra("topid", this.activity.listAdapter.getItem(position).id);
        this.activity.startActivity(intent);
    }
}
