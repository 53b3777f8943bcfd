/*
 * Fills the grid of recommended topics from a community fetch result.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

import java.util.List;

class GroupMemberFetchListener implements Listeners.FetchListener {
    final GroupActivity activity;

    GroupMemberFetchListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Object result) {
        handleMemberList((TopicResponse) result);
    }

    public void handleMemberList(TopicResponse response) {
        // A nonzero errCode leaves both the list and the grid unchanged.
        if (response.errCode == 0) {
            // The old list object is emptied before the field is rebound to the list from the
            // response.
            this.activity.recommendedTopics.clear();
            this.activity.recommendedTopics = (List) response.result;
            // The grid adapter is not cleared first, so each successful fetch adds its topics
            // after those already shown.
            this.activity.gridAdapter.addAll(this.activity.recommendedTopics);
            this.activity.gridAdapter.notifyDataSetChanged();
        }
    }
}
