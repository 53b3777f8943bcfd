/*
 * Receives a topic fetch result and, when errCode is zero, hides the progress indicator and puts
 * the returned topics into the activity's list and adapter, then redraws the list.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

import java.util.List;

class AllSecondTopicFetchListener implements Listeners.FetchListener {

  final AllSecondAty activity;

  AllSecondTopicFetchListener(AllSecondAty aty) {
    activity = aty;
  }

  @Override public void onComplete(Object o) {
    handleTopicResponse((TopicResponse) o);
  }

  @Override public void onStart() {

  }

  /**
   * A nonzero errCode leaves both the progress indicator and the list as they were.
   */
  public void handleTopicResponse(TopicResponse topicResponse) {
    if (topicResponse.errCode == 0) {
      activity.hideHudProgress();
      activity.topics.clear();
      activity.topics = (List) topicResponse.result;
      activity.topicAdapter.replaceAll(activity.topics);
      activity.topicAdapter.notifyDataSetChanged();
    }
  }
}
