/*
 * Replaces the followed-topic list with a fetch result and shows the list only when it has
 * entries.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

import java.util.List;

class GroupTopicListFetchListener extends Listeners.SimpleFetchListener {
    final GroupActivity activity;

    GroupTopicListFetchListener(GroupActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onComplete is overridden; SimpleFetchListener supplies the other callbacks.
     */
    @Override
    public void onComplete(Object result) {
        handleTopicList((TopicResponse) result);
    }

    public void handleTopicList(TopicResponse response) {
        if (response.errCode == 0) {
            // On success the search layout is hidden whether or not any topics came back.
            this.activity.searchLayout.setVisibility(View.GONE);
            this.activity.followedTopics.clear();
            this.activity.followedTopics = (List) response.result;
            if (this.activity.followedTopics.size() > 0) {
                this.activity.topicList.setVisibility(View.VISIBLE);
                // Clearing the adapter before adding keeps each result from stacking on the
                // previous rows.
                this.activity.listAdapter.clear();
                this.activity.listAdapter.addAll(this.activity.followedTopics);
                this.activity.listAdapter.notifyDataSetChanged();
                return;
            }
            // An empty result hides the list; the adapter keeps its old rows, but they are not
            // visible.
            this.activity.topicList.setVisibility(View.GONE);
        }
    }
}
