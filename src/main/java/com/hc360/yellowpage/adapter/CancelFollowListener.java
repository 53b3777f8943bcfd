/*
 * Handles the SDK reply to an unfollow request started by CancelFollowClickListener; onComplete
 * forwards to onUnfollow.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.MyApplication;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class CancelFollowListener extends Listeners.SimpleFetchListener<Response> {
    final CancelFollowClickListener parent;

    CancelFollowListener(CancelFollowClickListener cancelFollowClickListener) {
        this.parent = cancelFollowClickListener;
    }

    @Override
    public void onComplete(Response response) {
        onUnfollow(response);
    }

    public void onUnfollow(Response response) {
        // Only errCode 0 changes state; any other code leaves the data as it is, along with the
        // button the click already changed.
        if (response.errCode == 0) {
            if (MyApplication.commUser != null) {
                MyApplication.commUser.followCount--;
            }
            parent.item.creator.isFollowed = false;
            // Every feed by the same creator id is marked as well, so all rows of that creator
            // show the follow button after the refresh.
            for (FeedItem feedItem : parent.owner.feeds) {
                if (feedItem.creator.id.equals(parent.item.creator.id)) {
                    feedItem.creator.isFollowed = false;
                }
            }
            parent.owner.notifyDataSetChanged();
        }
    }
}
