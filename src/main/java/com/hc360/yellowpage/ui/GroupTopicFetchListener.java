/*
 * Fills the followed-topic list from a community fetch result.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

import java.util.List;

class GroupTopicFetchListener implements Listeners.FetchListener {
    final GroupActivity activity;

    GroupTopicFetchListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Object result) {
        handleTopicResult((TopicResponse) result);
    }

    public void handleTopicResult(TopicResponse response) {
        // Only errCode 0 changes anything; other codes leave the list as shown.
        if (response.errCode == 0) {
            // Empties the previous list object, then rebinds the field to the list from the
            // response.
            this.activity.followedTopics.clear();
            this.activity.followedTopics = (List) response.result;
            // listAdapter is not cleared here, so repeated successes add rows after the existing
            // ones.
            this.activity.listAdapter.addAll(this.activity.followedTopics);
            this.activity.listAdapter.notifyDataSetChanged();
        }
    }
}
