/*
 * Handles an unfollow request result by clearing topic.isFocused on success.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class TopicUnfollowListener extends Listeners.SimpleFetchListener {
    final TopicFollowClickListener parent;

    TopicUnfollowListener(TopicFollowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Object result) {
        handleUnfollowResponse((Response) result);
    }

    public void handleUnfollowResponse(Response response) {
        // Other errCodes leave isFocused as it was, and the flipped button keeps its style until
        // the row is bound again.
        if (response.errCode == 0) {
            this.parent.topic.isFocused = false;
        }
    }
}
