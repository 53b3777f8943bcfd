/*
 * Shows who liked the feed once the community SDK returns the likes list. When errCode is 0, a
 * positive likeCount reveals the praise row and draws the returned users into commentFlow, and a
 * zero count hides the row. Any non-zero errCode leaves the row as it was.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LikesResponse;

import java.util.List;

class FeeddetailLikesListener extends Listeners.SimpleFetchListener {

    final FeeddetailActivity activity;

    FeeddetailLikesListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result) {
        showLikes((LikesResponse) result);
    }

    public void showLikes(LikesResponse response) {
        if (response.errCode == 0) {
            if (activity.feedItem.likeCount > 0) {
                activity.praiseCountLayout.setVisibility(View.VISIBLE);
                activity.showLikeAvatars(activity.commentFlow, (List) response.result);
            } else {
                activity.praiseCountLayout.setVisibility(View.GONE);
            }
        }
    }
}
