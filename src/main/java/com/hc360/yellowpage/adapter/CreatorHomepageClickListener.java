/*
 * Handles a tap on a feed row's avatar by opening CommunityHomepageActivity for the feed's
 * creator. It passes the creator's id, sourceUid and follow state as the uid, phone and islike
 * extras, using the owning adapter's context.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommunityHomepageActivity;
import com.umeng.comm.core.beans.FeedItem;

/**
 * Avatar click — opens CommunityHomepageActivity for the post creator.
 */
class CreatorHomepageClickListener implements View.OnClickListener {
    final HotCommunityAdapter owner;
    final FeedItem feed;

    CreatorHomepageClickListener(HotCommunityAdapter owner, FeedItem feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, CommunityHomepageActivity.class);
        // The adapter's context may not be an Activity, and starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid", feed.creator.id);
        intent.putExtra("phone", feed.creator.sourceUid);
        intent.putExtra("islike", feed.creator.isFollowed);
        owner.context.startActivity(intent);
    }
}
